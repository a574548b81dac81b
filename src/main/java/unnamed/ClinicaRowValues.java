/*
 * Adapts ClinicaRow objects held in a Vector to a read-only six-column table. Columns 0 and 1 give
 * the label and name as stored, and columns 2 to 5 give the four amounts formatted through
 * ColumnWidths.formatAmount. Writes are ignored and no cell is editable.
 */
package unnamed;

import java.util.Vector;

public final class ClinicaRowValues implements VectorTableSource {
    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        ClinicaRow clinicaRow = (ClinicaRow) rows.elementAt(row);

        // A null element at the row gives an empty cell for every column instead of an exception.
        if (clinicaRow == null) {
            return null;
        }

        switch (column) {
            case 0:
                return clinicaRow.label;

            case 1:
                return clinicaRow.name;

            case 2:
                return ColumnWidths.formatAmount(clinicaRow.firstAmount);
            case 3:
                return ColumnWidths.formatAmount(clinicaRow.secondAmount);

            case 4:
                return ColumnWidths.formatAmount(clinicaRow.thirdAmount);

            case 5:
                return ColumnWidths.formatAmount(clinicaRow.fourthAmount);

            default:
                return null;
        }
    }
}
