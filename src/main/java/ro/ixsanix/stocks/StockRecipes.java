/*
 * The recipes seen from the stocks: a product sold straight from a stock is turned into a recipe
 * product (table recipe_lines), which may take the stock as its one ingredient or let the stock be
 * deleted.
 */
package ro.ixsanix.stocks;

import java.awt.Component;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ComparatorUtil;
import unnamed.Dialogs;
import unnamed.Labels;

public final class StockRecipes
{
	private final StockLogic logic;

	StockRecipes(StockLogic logic)
	{
		this.logic = logic;
	}

	/**
	 * The product is no longer sold from the stock but by its recipe, at this price; with
	 * addStock the recipe takes one unit of the stock, with deleteStock the stock is then deleted.
	 * False (shown to the parent) when the change fails, or when the stock cannot be deleted (the
	 * product stays a recipe).
	 */
	public boolean transformToRecipe(int stockId , int productId , double price , boolean deleteStock , boolean addStock , Component parent)
	{
		synchronized (logic)
		{
			try
			{
				run("update products set id_stock = null, price = ? where id = ?" , price , productId);
				if (addStock)
				{
					run("insert into recipe_lines (id_product, id_stock, quantity) values (?, ?, 1)" , productId , stockId);
				}
				logic.transaction.commit();
			}
			catch (SQLException e)
			{
				Logger.logException(this , e);
				try
				{
					logic.transaction.rollback();
				}
				catch (SQLException e1)
				{
					Logger.logException(this , e1);
				}
				Dialogs.showError(parent , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
				return false;
			}
		}
		ComparatorUtil.getInstance().reload();
		RestLogic.getInstance().notifyListeners(2);
		return !deleteStock || logic.deleteStock(stockId , parent);
	}

	private void run(String sql , Object... values) throws SQLException
	{
		try (PreparedStatement statement = logic.transaction.prepare(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				statement.setObject(i + 1 , values[i]);
			}
			statement.execute();
		}
	}
}
