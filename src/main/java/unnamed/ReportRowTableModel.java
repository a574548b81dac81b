/*
 * Read-only cell source that renders ReportRow objects in twelve columns. Every numeric field is
 * formatted with ColumnWidths, and setValueAt has no effect.
 */
package unnamed;

import java.util.Vector;

public final class ReportRowTableModel implements VectorTableSource {
    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        ReportRow rr = (ReportRow) rows.elementAt(row);
        switch (column) {
            case 0:
                return rr.code;
            case 1:
                return rr.name;
            case 2:
                return rr.invoiceNumber;
            case 3:
                return rr.invoiceDate;
            case 4:
                return ColumnWidths.format(rr.totalValue);
            case 5:
                // Due and paid columns go through ReportRow's getters, so a missing amount shows
                // as a dash.
                return rr.getDueText();
            case 6:
                return ColumnWidths.format(rr.vatValue);
            case 7:
                return ColumnWidths.format(rr.vatTotal);
            case 8:
                return ColumnWidths.format(rr.totalWithVat);
            case 9:
                return ColumnWidths.format(rr.discount);
            case 10:
                return rr.getPaidText();
            case 11:
                return ColumnWidths.format(rr.quantity);
        }
        return null;
    }
}
