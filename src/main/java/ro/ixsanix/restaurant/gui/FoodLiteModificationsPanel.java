/*
 * The added and removed ingredients of an order line for FoodLite: products chosen as extras and
 * ingredients left out are listed (see IngredientChangesPanel).
 */
package ro.ixsanix.restaurant.gui;

import unnamed.RecordListPanel;
import unnamed.FoodLiteAddListener;
import unnamed.FoodLiteRemoveListener;

public class FoodLiteModificationsPanel extends IngredientChangesPanel
{
	@Override
	public void doStuff()
	{
		build(new FoodLiteAddListener(this) , new FoodLiteRemoveListener(this));
	}

	public static RecordListPanel getAddedTable(FoodLiteModificationsPanel panel)
	{
		return panel.addedTable;
	}

	public static RecordListPanel getRemovedTable(FoodLiteModificationsPanel panel)
	{
		return panel.removedTable;
	}
}
