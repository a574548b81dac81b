/*
 * Supplies cell values for a read-only table whose rows are PartnerSituationRow objects held in a
 * Vector. It uses the same column order and formatting as the partner situation report.
 */
package unnamed;

import java.util.Vector;

public final class PartnerSituationTableModel implements VectorTableSource
{
    @Override
    public final Object getValueAt(int row, int column, Vector rows)
    {
        // The row index selects an element of rows, and an index outside the vector makes
        // elementAt throw.
        PartnerSituationRow r = (PartnerSituationRow) rows.
            elementAt(row);
        switch (column)
        {
            case 0:
                return r.partnerName;
            case 1:
                return ColumnWidths.format(r.openingBalance);
            case 2:
                return ColumnWidths.format(r.debit);
            case 3:
                return ColumnWidths.format(r.credit);
            case 4:
                return ColumnWidths.format(r.closingBalance);
            case 5:
                return ColumnWidths.format(r.debitTurnover);
            case 6:
                return ColumnWidths.format(r.creditTurnover);
            default:
                return null;
        }
    }

    @Override
    public final boolean isCellEditable(int row, int column)
    {
        return false;
    }

    /**
     * Edits are ignored, matching isCellEditable always returning false.
     */
    @Override
    public final void setValueAt(Object value, int row, int column,
                                 Vector rows)
    {
    }
}
