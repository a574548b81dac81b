/*
 * The rows the user selected in the kitchen's action list (WaiterActionsPanel): the ids of their
 * stored lines, the table's selection showing them; after an action the list is read again and the
 * selection cleared.
 */
package unnamed;

import java.util.Vector;

final class WaiterSelection
{
	private WaiterSelection()
	{
	}

	static int[] ids(WaiterActionsPanel panel)
	{
		Vector<Integer> ids = new Vector<Integer>();
		for (Object row : panel.tableModel.data)
		{
			if (row instanceof OrderLine && ((OrderLine) row).selected)
			{
				for (int id : ((OrderLine) row).getIds())
				{
					ids.add(id);
				}
			}
		}
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = ids.get(i);
		}
		return array;
	}

	/** The table selects the rows whose flag is set. */
	static void show(WaiterActionsPanel panel)
	{
		javax.swing.JTable table = panel.listPanel.table;
		table.clearSelection();
		for (int i = 0; i < table.getRowCount(); i++)
		{
			Object row = panel.tableModel.getRow(i);
			if (row instanceof OrderLine && ((OrderLine) row).selected)
			{
				table.addRowSelectionInterval(i , i);
			}
		}
	}

	static void done(WaiterActionsPanel panel)
	{
		panel.listPanel.reloadData();
		panel.clearSelection();
		show(panel);
	}
}
