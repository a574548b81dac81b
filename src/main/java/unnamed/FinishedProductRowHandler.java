/*
 * Reads a MasterERP finished-product workbook (first row: the header) with the columns: code,
 * name, unit, sale price, category. Each row stores the product of that code (created or renamed)
 * with its category, price and own stock, and the stock's sale price valid from the import's time;
 * each row is committed. A row without a code or a price is logged and skipped.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class FinishedProductRowHandler extends WorkbookRowHandler
{
	private final RestLogic logic;
	private final Timestamp validFrom;

	public FinishedProductRowHandler(RestLogic logic, Timestamp validFrom)
	{
		this.logic = logic;
		this.validFrom = validFrom;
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
			double price = Double.parseDouble(cells.get(3).replace(',' , '.'));
			String name = cells.get(1).length() > 0 ? cells.get(1) : String.valueOf(code);
			int productId = ImportStore.product(code , name);
			int stockId = ImportStore.stock(name , cells.get(2));
			ImportStore.update("update products set name = ?, price = ?, id_stock = ?, id_categorie = coalesce(?, id_categorie) where id = ?" , name , price ,
					stockId , ImportStore.category(cells.get(4)) , productId);
			ImportStore.update("insert into stock_prices (id_stock, price, valid_from) values (?, ?, ?)" , stockId , price , validFrom);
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
