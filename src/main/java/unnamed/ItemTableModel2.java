/*
 * Read-only table source for rows of ItemRow objects, showing code, name, quantity and total in
 * columns 0 to 3.
 */
package unnamed;

import java.util.Vector;

/**
 * Model tabela articole
 */
public final class ItemTableModel2 implements VectorTableSource
{

    /**
     * Nu face nimic, tabela nu se editeaza
     *
     * @param	aValue		object
     * @param	rowIndex	row
     * @param	columnIndex	column
     * @param	rowData		rows
     */
    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex,
                           Vector rowData)
    {
    }

    /**
     * Nu permitem edit
     *
     * @param	row			row
     * @param	column		column
     * @return	Valoare booleana
     */
    @Override
    public final boolean isCellEditable(int row, int column)
    {
        // Every cell is read-only, which matches the empty setValueAt above.
        return false;
    }

    /**
     * Valoarea din celula
     *
     * @param	rowIndex	row
     * @param	columnIndex	column
     * @param	rows		rows
     * @return	The object
     */
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector rows)
    {
        // The row index must be within the vector, since elementAt throws for an out-of-range
        // index.
        ReportRow3 row = (ReportRow3) rows.elementAt(rowIndex);
        switch (columnIndex)
        {
            // Columns above 3 fall through the switch and get null.
            case 0:
                return row.code;
            case 1:
                return row.name;
            case 2:
                return row.quantity;
            case 3:
                return row.total;
        }

        // coloana necunoscuta
        return null;
    }

}
