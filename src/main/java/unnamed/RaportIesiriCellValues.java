/*
 * Supplies read-only cell values for a Vector-backed table of ExpenseRecord rows. Values are the
 * raw field objects, not formatted text. Edit requests are refused, and set calls are ignored.
 */
package unnamed;

import java.util.Vector;

public final class RaportIesiriCellValues implements VectorTableSource {

    @Override
    public final Object getValueAt(final int row, final int column, final Vector data) {
        // The row index must be valid for the vector, and every element must be an ExpenseRecord.
        final ExpenseRecord record = (ExpenseRecord) data.elementAt(row);
        switch (column) {
            case 0:
                return record.number;
            case 1:
                // A null clientName falls back to fallbackName. Columns beyond 8 yield null.
                return record.clientName != null ? record.clientName : record.fallbackName;
            case 2:
                return record.series;
            case 3:
                return record.docId;
            case 4:
                return record.date;
            case 5:
                return record.valueNoVat;
            case 6:
                return record.vat;
            case 7:
                return record.total;
            case 8:
                return record.details;
        }
        return null;
    }

    @Override
    public final boolean isCellEditable(final int i, final int i1) {
        return false;
    }

    @Override
    public final void setValueAt(Object o, int i, int i1, Vector vector) {
    }
}
