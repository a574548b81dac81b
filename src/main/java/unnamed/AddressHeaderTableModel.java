/*
 * The one column of a client's address list: each address as its list line.
 */
package unnamed;

import java.util.Vector;

public final class AddressHeaderTableModel implements VectorTableSource
{
	@Override
	public Object getValueAt(int row, int column, Vector data)
	{
		return String.valueOf(data.get(row));
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}

	@Override
	public void setValueAt(Object value, int row, int column, Vector data)
	{
	}
}
