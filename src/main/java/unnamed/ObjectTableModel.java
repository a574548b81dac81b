/*
 * Table model over a Vector of row objects. The column names and classes are fixed at creation;
 * every cell value, the editable flag and each edit go to the VectorTableSource together with the
 * row vector. The vector is public (data), so callers may change it and then fire a change.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ObjectTableModel extends AbstractTableModel
{
    private final String[] columnNames;
    private final Class[] columnClasses;
    private final VectorTableSource source;

    public Vector data = new Vector();

    public ObjectTableModel(String[] columnNames, Class[] columnClasses, VectorTableSource source)
    {
        this.columnNames = columnNames;
        this.columnClasses = columnClasses;
        this.source = source;
    }

    /** Shows the given rows (the vector itself is kept, not a copy); null shows no rows. */
    public void setRows(Vector rows)
    {
        data = rows != null ? rows : new Vector();
        fireTableDataChanged();
    }

    public void setData(Vector rows)
    {
        setRows(rows);
    }

    public Object getRow(int row)
    {
        return data.elementAt(row);
    }

    public Object getRowAt(int row)
    {
        return getRow(row);
    }

    @Override
    public int getRowCount()
    {
        return data.size();
    }

    @Override
    public int getColumnCount()
    {
        return columnNames.length;
    }

    @Override
    public String getColumnName(int column)
    {
        return columnNames[column];
    }

    /** Some callers pass more or fewer classes than columns; a column without one is Object. */
    @Override
    public Class getColumnClass(int column)
    {
        if (columnClasses != null && column < columnClasses.length && columnClasses[column] != null)
        {
            return columnClasses[column];
        }
        return Object.class;
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        return source.getValueAt(row, column, data);
    }

    @Override
    public boolean isCellEditable(int row, int column)
    {
        return source.isCellEditable(row, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column)
    {
        source.setValueAt(value, row, column, data);
        fireTableRowsUpdated(row, row);
    }

    public void setItems(Vector rows)
    {
        setRows(rows);
    }

    /** The rows shown (the data vector itself). */
    public Vector getRows()
    {
        return data;
    }
}
