/*
 * The rows (OrderLine) of an order's panel that have a status (-1: any): the rows, or the ids of
 * their stored lines.
 */
package unnamed;

import java.util.Vector;

final class OrderRows
{
	private OrderRows()
	{
	}

	static Vector<OrderLine> rows(Vector data , int status)
	{
		Vector<OrderLine> rows = new Vector<OrderLine>();
		for (Object row : data)
		{
			if (row instanceof OrderLine && (status == -1 || ((OrderLine) row).status == status))
			{
				rows.add((OrderLine) row);
			}
		}
		return rows;
	}

	static int[] ids(Vector data , int status)
	{
		Vector<Integer> ids = new Vector<Integer>();
		for (OrderLine row : rows(data , status))
		{
			for (int id : row.getIds())
			{
				ids.add(id);
			}
		}
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = ids.get(i);
		}
		return array;
	}
}
