/*
 * The prepared statements on the stock tables that the stock movements and the price updates use:
 * a transfer line read by id, the cost written on a transfer line, the entry a line is linked to,
 * a stock's sale price (also its products' price) and the link of a product to its stock. The
 * caller commits.
 */
package ro.ixsanix.stocks.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import ro.ixsanix.stocks.StockTransferItem;
import unnamed.DbConnection;

public final class StocksDao
{
	public final PreparedStatement selectItemStatement;
	public final PreparedStatement updateCostStatement;
	private final PreparedStatement lineEntryStatement;
	private final PreparedStatement stockPriceStatement;
	private final PreparedStatement productPriceStatement;
	private final PreparedStatement linkStatement;

	public StocksDao(DbConnection connection)
	{
		selectItemStatement = connection.prepare("select i.id, i.id_stock, s.name, i.quantity, i.bonus, i.price, i.cost from transfer_items i join stocks s on s.id = i.id_stock where i.id = ?");
		updateCostStatement = connection.prepare("update transfer_items set cost = ? where id = ?");
		lineEntryStatement = connection.prepare("update transfer_items set id_entry = ? where id = ?");
		stockPriceStatement = connection.prepare("update stocks set price = ? where id = ?");
		productPriceStatement = connection.prepare("update products set price = ? where id_stock = ?");
		linkStatement = connection.prepare("update products set id_stock = ? where id = ?");
	}

	/** The transfer line at the cursor's row (the columns of selectItemStatement). */
	public static StockTransferItem readItem(ResultSet rs) throws SQLException
	{
		StockTransferItem item = new StockTransferItem();
		item.id = rs.getInt("id");
		item.stockId = rs.getInt("id_stock");
		item.name = rs.getString("name");
		item.quantity = rs.getDouble("quantity");
		item.bonus = rs.getDouble("bonus");
		item.price = rs.getDouble("price");
		item.cost = rs.getDouble("cost");
		return item;
	}

	/** Links the transfer line to the stock entry that moved its quantity on that date. */
	public void updateLineMovement(int lineId , double quantity , Timestamp date , int entryId) throws SQLException
	{
		lineEntryStatement.setInt(1 , entryId);
		lineEntryStatement.setInt(2 , lineId);
		lineEntryStatement.execute();
	}

	/** The stock's sale price, which its products also get. */
	public void updatePrice(int stockId , double price) throws SQLException
	{
		stockPriceStatement.setDouble(1 , price);
		stockPriceStatement.setInt(2 , stockId);
		stockPriceStatement.execute();
		productPriceStatement.setDouble(1 , price);
		productPriceStatement.setInt(2 , stockId);
		productPriceStatement.execute();
	}

	/** Links the product to the stock it is sold from, or unlinks it. */
	public void linkProduct(int productId , int stockId , boolean link) throws SQLException
	{
		if (link)
		{
			linkStatement.setInt(1 , stockId);
		}
		else
		{
			linkStatement.setNull(1 , java.sql.Types.INTEGER);
		}
		linkStatement.setInt(2 , productId);
		linkStatement.execute();
	}
}
