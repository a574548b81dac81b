/*
 * Base of the added/removed ingredients screens: products offered as extras (AddedItem) and stock
 * items that can be left out (RemovedItem); choosing one appends it to the added or removed list.
 * Nothing is saved here.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.GridLayout;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import unnamed.AddedItem;
import unnamed.BasePanel;
import unnamed.ComparatorUtil;
import unnamed.EditListener;
import unnamed.Labels;
import unnamed.RecordListPanel;
import unnamed.RemovedItem;

public abstract class IngredientChangesPanel extends BasePanel
{
	protected RecordListPanel addedTable;
	protected RecordListPanel removedTable;
	private RecordListPanel extras;
	private RecordListPanel ingredients;

	protected final void build(EditListener addListener , EditListener removeListener)
	{
		setLayout(new GridLayout(2 , 2 , 4 , 4));
		extras = new RecordListPanel("Produse (cu)" , IngredientChangesPanel::extras , Labels.adauga , addListener);
		ingredients = new RecordListPanel("Ingrediente (fara)" , IngredientChangesPanel::ingredients , "Scoate" , removeListener);
		addedTable = new RecordListPanel("Adaugate" , null , null , null);
		removedTable = new RecordListPanel("Scoase" , null , null , null);
		add(extras);
		add(ingredients);
		add(addedTable);
		add(removedTable);
	}

	@Override
	public void refresh()
	{
		extras.reload();
		ingredients.reload();
	}

	private static Vector extras()
	{
		Vector<AddedItem> items = new Vector<AddedItem>();
		for (Object item : ComparatorUtil.getInstance().getProducts())
		{
			Product product = (Product) item;
			AddedItem added = new AddedItem();
			added.id = product.getId();
			added.name = product.getName();
			added.price = product.getPrice();
			items.add(added);
		}
		return items;
	}

	private static Vector ingredients()
	{
		Vector<RemovedItem> items = new Vector<RemovedItem>();
		for (Object item : StockLogic.getInstance().getStockItems())
		{
			Stock stock = (Stock) item;
			RemovedItem removed = new RemovedItem();
			removed.id = stock.getId();
			removed.name = stock.getLabel();
			items.add(removed);
		}
		return items;
	}
}
