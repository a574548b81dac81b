/*
 * Supplies cell values for the customer receipts table from a Vector of ReportEntry rows. All
 * cells are read-only, and setValueAt ignores writes.
 */
package unnamed;

import java.util.Vector;

public final class IncasariClientiTableModel implements VectorTableSource {
    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        ReportEntry r = (ReportEntry) rows.elementAt(row);
        switch (column) {
            case 0:
                return r.code;
            case 1:
                return r.invoiceNumber;
            case 2:
                return r.invoiceDate;
            case 3:
                return ColumnWidths.format(r.amount);
        }
        return null;
    }
}
