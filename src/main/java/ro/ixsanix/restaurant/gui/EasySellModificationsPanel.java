/*
 * The added and removed ingredients of an order line for EasySell: products chosen as extras and
 * ingredients left out are listed (see IngredientChangesPanel).
 */
package ro.ixsanix.restaurant.gui;

import unnamed.RecordListPanel;
import unnamed.EasySellAddListener;
import unnamed.EasySellRemoveListener;

public class EasySellModificationsPanel extends IngredientChangesPanel
{
	@Override
	public void doStuff()
	{
		build(new EasySellAddListener(this) , new EasySellRemoveListener(this));
	}

	public static RecordListPanel getAddedTable(EasySellModificationsPanel panel)
	{
		return panel.addedTable;
	}

	public static RecordListPanel getRemovedTable(EasySellModificationsPanel panel)
	{
		return panel.removedTable;
	}
}
