/*
 * A table model over a vector of sale lines whose columns (names and types) the subclass sets in
 * initColumns; OrderSalesTableModel is the detailed one.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public abstract class SalesColumnsTableModel extends AbstractTableModel
{
	protected String[] _columnNames;
	protected Class[] _columnTypes;
	protected Vector _sales;

	protected SalesColumnsTableModel()
	{
		initColumns();
	}

	public abstract void initColumns();

	public void setRows(Vector sales)
	{
		_sales = sales;
		fireTableDataChanged();
	}

	@Override
	public int getRowCount()
	{
		return _sales == null ? 0 : _sales.size();
	}

	@Override
	public int getColumnCount()
	{
		return _columnNames.length;
	}

	@Override
	public String getColumnName(int column)
	{
		return _columnNames[column];
	}

	@Override
	public Class getColumnClass(int column)
	{
		return _columnTypes[column];
	}
}
