/*
 * Read-only cell source for the supplier payments table, reading ReportEntry objects from the rows
 * Vector by index; setValueAt does nothing.
 */
package unnamed;

import java.util.Vector;

public final class PlatiFurnizoriTableModel implements VectorTableSource {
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
                return r.name;
            case 1:
                return r.code;
            case 2:
                return r.invoiceNumber;
            case 3:
                return r.invoiceDate;
            case 4:
                return ColumnWidths.format(r.amount);
        }
        return null;
    }
}
