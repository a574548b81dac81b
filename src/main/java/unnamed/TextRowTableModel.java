/*
 * Table source whose rows are TextRow objects; each cell shows that row's cell at the same column
 * index, and no cell can be edited.
 */
package unnamed;

import java.util.Vector;

public final class TextRowTableModel implements VectorTableSource
{
    @Override
    public final Object getValueAt(int row, int column, Vector rows)
    {
        return ( (TextRow) rows.get(row)).getCell(column);
    }

    @Override
    public final boolean isCellEditable(int row, int column)
    {
        return false;
    }

    @Override
    public final void setValueAt(Object value, int row, int column,
                                 Vector rows)
    {
    }
}
