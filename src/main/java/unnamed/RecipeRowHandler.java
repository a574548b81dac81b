/*
 * Reads a MasterERP recipe workbook (first row: the header) with the columns: product code, product
 * name, ingredient, unit, quantity. Each row adds the ingredient (its stock, created when missing)
 * to the recipe of the product of that code (created when missing) and is committed; a row that
 * is not a recipe line (no code, no ingredient or no quantity) is logged and skipped.
 */
package unnamed;

import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class RecipeRowHandler extends WorkbookRowHandler
{
	private final RestLogic logic;

	public RecipeRowHandler(RestLogic logic)
	{
		this.logic = logic;
	}

	@Override
	public void rowEnd()
	{
		if (row == 0)
		{
			return;
		}
		cells.setSize(Math.max(cells.size() , 5));
		try
		{
			int code = Integer.parseInt(cells.get(0));
			double quantity = Double.parseDouble(cells.get(4).replace(',' , '.'));
			if (cells.get(2).length() == 0 || quantity <= 0)
			{
				throw new NumberFormatException(cells.get(2) + " " + cells.get(4));
			}
			int productId = ImportStore.product(code , cells.get(1).length() > 0 ? cells.get(1) : String.valueOf(code));
			int stockId = ImportStore.stock(cells.get(2) , cells.get(3));
			ImportStore.update("insert into recipe_lines (id_product, id_stock, quantity) values (?, ?, ?)" , productId , stockId , quantity);
			DatabaseSession.getInstance().commit();
		}
		catch (NumberFormatException | NullPointerException e)
		{
			Logger.logWarning(logic , "Rand " + (row + 1) + " ignorat: " + cells);
		}
		catch (SQLException e)
		{
			ImportStore.rollback();
			Logger.logException(logic , e);
		}
	}

	@Override
	public void groupEnd(String name)
	{
		ro.ixsanix.stocks.StockLogic.getInstance().loadStocks();
	}
}
