/*
 * The cells of the user-action log table: each row is {user, date, operation}; nothing is edited.
 */
package unnamed;

import java.util.Vector;

public final class UserLogRowFactory implements VectorTableSource
{
	@Override
	public Object getValueAt(int row , int column , Vector data)
	{
		return ((String[]) data.elementAt(row))[column];
	}

	@Override
	public boolean isCellEditable(int row , int column)
	{
		return false;
	}

	@Override
	public void setValueAt(Object value , int row , int column , Vector data)
	{
	}
}
