/*
 * The stock management: the stock items (table stocks) with their quantities, loaded at start by
 * StartupThread and kept; the sales and invoicing logic are handed in by the start.
 */
package ro.ixsanix.stocks;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.DatabaseSession;
import unnamed.DbConnection;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.db.StocksDao;
import ro.ixsanix.stocks.gui.AddBonConsumPanel;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import unnamed.AddressExtraDetails;
import unnamed.Agent;
import unnamed.ComparatorUtil;
import unnamed.ConsumptionDoc;
import unnamed.Dialogs;
import unnamed.Fixture;
import unnamed.Labels;
import unnamed.StockEntry;
import unnamed.StockLine;
import unnamed.StockMovementApplier;
import unnamed.StockRow;
import unnamed.TransferDoc;

public final class StockLogic
{
	/** How an entry counts: done, a firm order, or temporary (an offer). */
	public enum COMANDA_TYPE
	{
		EFECTUAT, COMANDA_FERMA, TEMPORARA
	}

	private static StockLogic instance;

	public RestLogic salesLogic;
	public RestLogic restLogic;
	public RestLogic invoiceLogic;

	public final DbConnection transaction;

	private final Vector<Stock> stocks = new Vector<Stock>();
	private final PreparedStatement quantityStatement;

	public static synchronized StockLogic getInstance()
	{
		if (instance == null)
		{
			instance = new StockLogic(DatabaseSession.getInstance());
		}
		return instance;
	}

	public static StockLogic get()
	{
		return getInstance();
	}

	private StockLogic(DbConnection connection)
	{
		this.transaction = connection;
		quantityStatement = connection.prepare("select quantity from stocks where id = ?");
	}

	/** Reads the stock items again. */
	public synchronized void loadStocks()
	{
		stocks.clear();
		try (PreparedStatement statement = transaction.prepare("select id, name, id_unit from stocks order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				stocks.add(new Stock(rs.getInt("id") , rs.getString("name") , rs.getInt("id_unit")));
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The stock item with this id, or null. */
	public synchronized Stock getStock(int id)
	{
		for (Stock stock : stocks)
		{
			if (stock.getId() == id)
			{
				return stock;
			}
		}
		return null;
	}

	/** The quantity in stock of this item (0 for an unknown id). */
	public synchronized double getQuantity(int stockId) throws SQLException
	{
		quantityStatement.setInt(1 , stockId);
		try (ResultSet rs = quantityStatement.executeQuery())
		{
			double quantity = rs.next() ? rs.getDouble(1) : 0;
			transaction.commit();
			return quantity;
		}
	}

	private final java.util.Hashtable<Integer, Vector<unnamed.Refreshable>> listenersByEvent = new java.util.Hashtable<Integer, Vector<unnamed.Refreshable>>();

	/** The listener runs each time the event (such as CriteriaKeys.STOCK_KEY) is announced. */
	public synchronized void addListener(unnamed.Refreshable listener , int event)
	{
		listenersByEvent.computeIfAbsent(event , e -> new Vector<unnamed.Refreshable>()).add(listener);
	}

	public void notifyListeners(int event)
	{
		Vector<unnamed.Refreshable> listeners;
		synchronized (this)
		{
			listeners = new Vector<unnamed.Refreshable>(listenersByEvent.getOrDefault(event , new Vector<unnamed.Refreshable>()));
		}
		for (unnamed.Refreshable listener : listeners)
		{
			listener.refresh();
		}
	}

	/** The stock items, in name order. */
	public synchronized Vector getStockItems()
	{
		return new Vector<Stock>(stocks);
	}

	// ---- stocks: warehouses, prices, entries per warehouse, transfers, consumption notes ----

	/** Told to the listeners when stocks, their quantities or the stock documents change. */
	public static final int STOCKS_EVENT = 26;

	/** The operation (type) of the stock entries: consumption, sale, consumption note, transfer. */
	public static final int OP_CONSUM = 2;
	public static final int OP_VANZARE = 3;
	public static final int OP_BON_CONSUM = 4;
	public static final int OP_TRANSFER = 7;

	/** The transfer types, whose ids are their positions from 1. */
	public static final String[] TRANSFER_TYPES = { "Transfer intern", "Retur" };

	/** The consumption note editor, which other screens fill (loadItems). */
	public AddBonConsumPanel bonConsumPanel;

	public final StockRecipes recipes = new StockRecipes(this);

	private StocksDao dao;

	/** The id of the transfer type with this label, 0 for an unknown one. */
	public static int lookupTypeId(String label)
	{
		for (int i = 0; i < TRANSFER_TYPES.length; i++)
		{
			if (TRANSFER_TYPES[i].equals(label))
			{
				return i + 1;
			}
		}
		return 0;
	}

	/** The recipes (product names) as a message, one a line. */
	public static String describeStock(Vector recipes)
	{
		if (recipes == null || recipes.isEmpty())
		{
			return "Stocul nu este folosit in nicio reteta";
		}
		StringBuilder text = new StringBuilder();
		for (Object recipe : recipes)
		{
			text.append(recipe).append('\n');
		}
		return text.toString().trim();
	}

	public synchronized StocksDao getDao()
	{
		if (dao == null)
		{
			dao = new StocksDao(transaction);
		}
		return dao;
	}

	public StocksDao getStockDao()
	{
		return getDao();
	}

	/** Tells the listeners of the event (RestLogic's) that this object changed. */
	public void notifyObjectListeners(int event , Object changed)
	{
		RestLogic.getInstance().notifyListeners(event);
	}

	private void rollback()
	{
		try
		{
			transaction.rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The warehouses (table stores), in name order. */
	public synchronized Vector getMagazines()
	{
		Vector<AddressExtraDetails> stores = new Vector<AddressExtraDetails>();
		try (PreparedStatement statement = transaction.bind("select id, name from stores order by name"); ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				AddressExtraDetails store = new AddressExtraDetails();
				store.id = rs.getInt("id");
				store.locationId = store.id;
				store.name = rs.getString("name");
				stores.add(store);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		return stores;
	}

	/** The warehouse with this id, or null. */
	public AddressExtraDetails getMagazine(int id)
	{
		for (Object store : getMagazines())
		{
			if (((AddressExtraDetails) store).id == id)
			{
				return (AddressExtraDetails) store;
			}
		}
		return null;
	}

	/** The locations of the simple stocks: the warehouses, where a new stock starts at 0. */
	public Vector getLocations()
	{
		return getMagazines();
	}

	/** The stock items, in name order. */
	public Vector getStocks()
	{
		return getStockItems();
	}

	/** The stock's sale price. */
	public synchronized double getStockPrice(int stockId)
	{
		try
		{
			double price = transaction.number("select price from stocks where id = ?" , stockId);
			transaction.commit();
			return price;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return 0;
		}
	}

	/** The stock's unit cost. */
	public synchronized double getStockCost(int stockId)
	{
		try
		{
			double cost = transaction.number("select cost from stocks where id = ?" , stockId);
			transaction.commit();
			return cost;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return 0;
		}
	}

	/** Records the sale price valid from this time; the caller commits. */
	public synchronized void addPriceHistory(int stockId , double price , Timestamp from) throws SQLException
	{
		transaction.execute("insert into stock_prices (id_stock, price, valid_from) values (?, ?, ?)" , stockId , price , from);
	}

	/** The value at cost of the stock's quantity (all warehouses) at that time. */
	public synchronized double getStockValueAt(int stockId , Timestamp date) throws SQLException
	{
		return transaction.number("select coalesce(sum(e.quantity), 0) * s.cost from stocks s left join stock_entries e on e.id_stock = s.id "
				+ "and e.entry_type = 'EFECTUAT' and e.added <= ? where s.id = ? group by s.cost" , date , stockId);
	}

	/** The product sold from this stock, or null. */
	public synchronized Product getProduct(int stockId)
	{
		try
		{
			int productId = (int) transaction.number("select coalesce(min(id), 0) from products where id_stock = ?" , stockId);
			transaction.commit();
			return productId == 0 ? null : ComparatorUtil.getInstance().findProduct(productId);
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return null;
		}
	}

	/**
	 * The product sold from this stock; a stock without one (an ingredient) first gets one of its
	 * name, as transformToProduct makes it, so that it can be turned into a recipe.
	 */
	public Product findProduct(int stockId)
	{
		if (getProduct(stockId) == null)
		{
			transformToProduct(stockId , getStock(stockId).getLabel());
		}
		return getProduct(stockId);
	}

	/** A stock from which a product is sold (a finished product, not an ingredient). */
	public boolean isProductStock(int stockId)
	{
		return getProduct(stockId) != null;
	}

	/** The user of this session's id, 0 before a login. */
	private static int userId(Agent user)
	{
		return user == null ? 0 : user.id;
	}

	/** Records an entry (signed quantity) of a stock in a warehouse and, when done, adds it to the stock. */
	private int insertEntry(int stockId , int storeId , double quantity , Timestamp date , int type , COMANDA_TYPE entryType , boolean official ,
			double price , String note , int orderId , int lineId) throws SQLException
	{
		int id = (int) transaction.number("insert into stock_entries (id_stock, quantity, note, id_user, entry_type, type, added, id_store, price, official, id_order, id_line) "
				+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id" , stockId , quantity , note , userId(AdministrationPanel.currentUser) ,
				entryType.name() , type , date , storeId , price , official , orderId , lineId);
		if (entryType == COMANDA_TYPE.EFECTUAT)
		{
			transaction.execute("update stocks set quantity = quantity + ? where id = ?" , quantity , stockId);
		}
		return id;
	}

	/**
	 * Takes the entries' quantities out of their stocks in the warehouse, at the stocks' cost, as
	 * the operation; official is false for the entries kept off the books. One commit.
	 */
	public synchronized void addEntries(int storeId , Vector entries , Timestamp time , boolean official , int operation)
	{
		try
		{
			for (Object item : entries)
			{
				StockEntry entry = (StockEntry) item;
				insertEntry(entry.stockId , storeId , entry.movement , time , operation , COMANDA_TYPE.EFECTUAT , official ,
						transaction.number("select cost from stocks where id = ?" , entry.stockId) , "Consum" , 0 , 0);
				if (entry.remaining < 0)
				{
					Logger.logWarning(this , "stoc negativ: " + entry.stockId + " " + entry.remaining);
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		notifyListeners(STOCKS_EVENT);
	}

	/** Records a movement of the stock in the warehouse and returns the entry's id; the caller commits. */
	public synchronized int addMovement(int stockId , int storeId , int code , String label , Timestamp date , double quantity , double price ,
			double stockValue , int unitId , String unitCode , boolean incoming , int lineId , COMANDA_TYPE type , int orderId) throws SQLException
	{
		return insertEntry(stockId , storeId , incoming ? quantity : -quantity , date , code , type , true , price , label , orderId , lineId);
	}

	/** The opposite movement of the same stock in the counter warehouse; the caller commits. */
	public synchronized void addCounterMovement(int stockId , int counterStoreId , int code , String label , Timestamp date , double price ,
			double quantity , double grossCost , double netCost , int unitId , String unitCode , boolean incoming , COMANDA_TYPE type , int lineId ,
			int orderId) throws SQLException
	{
		insertEntry(stockId , counterStoreId , incoming ? -quantity : quantity , date , code , type , true , price , label , orderId , lineId);
	}

	/** Takes back the entries of a document (transfer or consumption note) from their stocks. */
	private void reverseEntries(int type , int orderId) throws SQLException
	{
		transaction.execute("update stocks s set quantity = s.quantity - e.total from (select id_stock, sum(quantity) as total from stock_entries "
				+ "where type = ? and id_order = ? and entry_type = 'EFECTUAT' group by id_stock) e where s.id = e.id_stock" , type , orderId);
		transaction.execute("delete from stock_entries where type = ? and id_order = ?" , type , orderId);
	}

	/** The warehouses' quantity of the stock (all warehouses when storeId is not above 0). */
	public synchronized double getQuantity(int stockId , int storeId)
	{
		try
		{
			double quantity = storeId > 0
					? transaction.number("select coalesce(sum(quantity), 0) from stock_entries where id_stock = ? and id_store = ? and entry_type = 'EFECTUAT'" ,
							stockId , storeId)
					: getQuantity(stockId);
			transaction.commit();
			return quantity;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return 0;
		}
	}

	/**
	 * The stock view's rows: every stock (or only stockId), in the warehouse (all when storeId is
	 * not above 0), of the view (0 all, 1 ingredients, 2 finished products), with what came in and
	 * went out since the date (for all warehouses, without the transfers between them).
	 */
	public synchronized Vector getStockRows(int storeId , int stockId , int viewMode , Timestamp from)
	{
		Vector<StockRow> rows = new Vector<StockRow>();
		String moves = "from stock_entries e where e.id_stock = s.id and e.entry_type = 'EFECTUAT' and (? <= 0 and e.type <> " + OP_TRANSFER + " or e.id_store = ?)";
		String sql = "select s.id, s.name, s.price, s.cost, s.quantity, u.name as unit, p.id as product, p.name as product_name, p.cod, c.name as category, "
				+ "coalesce((select sum(e.quantity) " + moves + "), 0) as closing, "
				+ "coalesce((select sum(e.quantity) " + moves + " and e.added >= ? and e.quantity > 0), 0) as received, "
				+ "coalesce((select -sum(e.quantity) " + moves + " and e.added >= ? and e.quantity < 0), 0) as issued, "
				+ "(select count(*) " + moves + " and e.added >= ?) as moves "
				+ "from stocks s left join units u on u.id = s.id_unit left join products p on p.id = (select min(id) from products where id_stock = s.id) "
				+ "left join categories c on c.id = p.id_categorie where (? <= 0 or s.id = ?) "
				+ "and (? = 0 or (? = 1 and p.id is null) or (? = 2 and p.id is not null)) order by s.name, s.id";
		try (PreparedStatement statement = transaction.bind(sql , storeId , storeId , storeId , storeId , from , storeId , storeId , from , storeId , storeId ,
				from , stockId , stockId , viewMode , viewMode , viewMode); ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				StockRow row = new StockRow();
				row.stockId = rs.getInt("id");
				row.name = rs.getString("name");
				row.productName = row.name;
				row.index = storeId > 0 ? storeId : -1;
				row.unit = rs.getString("unit") == null ? "" : rs.getString("unit");
				row.category = rs.getString("category") == null ? "" : rs.getString("category");
				row.code = rs.getString("product") == null ? "" : String.valueOf(rs.getInt("cod"));
				row.salePrice = rs.getDouble("price");
				row.costPrice = rs.getDouble("cost");
				row.price = row.salePrice;
				row.closingQuantity = storeId > 0 ? rs.getDouble("closing") : rs.getDouble("quantity");
				row.receivedQuantity = rs.getDouble("received");
				row.issuedQuantity = rs.getDouble("issued");
				row.openingQuantity = row.closingQuantity - row.receivedQuantity + row.issuedQuantity;
				row.quantity = row.closingQuantity;
				row.count = rs.getInt("moves");
				row.priceIn = row.receivedQuantity * row.costPrice;
				row.totalCost = row.quantity * row.costPrice;
				row.stockValue = row.quantity * row.salePrice;
				row.value = row.stockValue;
				row.variance = row.stockValue - row.totalCost;
				row.margin = row.costPrice > 0 ? (row.salePrice - row.costPrice) / row.costPrice * 100 : 0;
				row.profit = row.issuedQuantity * (row.salePrice - row.costPrice);
				row.remainder = row.variance;
				row.notes = rs.getString("product_name") == null ? "ingredient" : "produs finit";
				row.note = row.notes;
				row.detail = row.notes;
				rows.add(row);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		return rows;
	}

	/**
	 * Deletes the stock with its entries and prices and unlinks its products; refused (with a
	 * message to the parent) while a recipe or a transfer or consumption note uses it.
	 */
	public synchronized boolean deleteStock(int stockId , Component parent)
	{
		Vector recipes = getRecipesUsing(stockId);
		if (!recipes.isEmpty())
		{
			Dialogs.showError(parent , "Stocul este folosit in retete:\n" + describeStock(recipes) , Labels.nuPotContinua);
			return false;
		}
		try
		{
			if (transaction.number("select (select count(*) from transfer_items where id_stock = ?) + (select count(*) from consumption_lines where id_stock = ?)" ,
					stockId , stockId) > 0)
			{
				transaction.commit();
				Dialogs.showError(parent , "Stocul apare in transferuri sau bonuri de consum" , Labels.nuPotContinua);
				return false;
			}
			transaction.execute("update products set id_stock = null where id_stock = ?" , stockId);
			transaction.execute("delete from stock_entries where id_stock = ?" , stockId);
			transaction.execute("delete from stocks where id = ?" , stockId);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			Dialogs.showError(parent , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return false;
		}
		loadStocks();
		notifyListeners(STOCKS_EVENT);
		return true;
	}

	/** Deletes the stock's entries; a failure is added to the errors. */
	public synchronized void clearEntries(int stockId , Vector<String> errors)
	{
		try
		{
			transaction.execute("delete from stock_entries where id_stock = ?" , stockId);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			errors.add(e.getMessage());
		}
	}

	/** The names of the recipes (products) that use the stock, in name order. */
	public synchronized Vector getRecipesUsing(int stockId)
	{
		Vector<String> names = new Vector<String>();
		try (PreparedStatement statement = transaction.bind("select distinct p.name from recipe_lines r join products p on p.id = r.id_product where r.id_stock = ? order by p.name" ,
				stockId); ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				names.add(rs.getString(1));
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		return names;
	}

	/** The stock becomes an ingredient: no product is sold from it any more. */
	public synchronized void transformToIngredient(int stockId)
	{
		try
		{
			transaction.execute("update products set id_stock = null where id_stock = ?" , stockId);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		notifyListeners(STOCKS_EVENT);
	}

	/** The stock becomes a finished product: a product of that name (next code, the stock's price) is sold from it. */
	public synchronized void transformToProduct(int stockId , String name)
	{
		try
		{
			transaction.execute("insert into products (cod, name, price, id_stock) values ((select coalesce(max(cod), 0) + 1 from products), ?, "
					+ "(select price from stocks where id = ?), ?)" , name , stockId , stockId);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		ComparatorUtil.getInstance().reload();
		RestLogic.getInstance().notifyListeners(2);
		notifyListeners(STOCKS_EVENT);
	}

	/** Copies of the lines, for an editor to change. */
	public Vector getTransferItems(Vector items)
	{
		Vector<StockTransferItem> copies = new Vector<StockTransferItem>();
		for (Object item : items)
		{
			copies.add(((StockTransferItem) item).copy());
		}
		return copies;
	}

	public Vector getConsumptionLines(Vector lines)
	{
		return getTransferItems(lines);
	}

	/**
	 * Saves a transfer: its lines, and the stock taken out of the source and put into the
	 * destination (StockMovementApplier, at the stock's cost, or at the line's price when the
	 * purchase price is fixed). One commit; a failure is rolled back and shown. Returns the id, or -1.
	 */
	public synchronized int addTransfer(int sourceId , int destinationId , Timestamp date , Vector items , String remarks , double rate , int type ,
			boolean fixedPrice , int docNumber , Agent user)
	{
		if (items.isEmpty())
		{
			Dialogs.showWarning(unnamed.ColorUtils.mainFrame , "Transferul nu are produse" , Labels.nuPotContinua);
			return -1;
		}
		try
		{
			int id = (int) transaction.number("insert into transfers (doc_number, id_source, id_destination, moved, type, fixed_price, remarks, rate, id_user) "
					+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?) returning id" , docNumber , sourceId , destinationId , date , type , fixedPrice , remarks , rate ,
					userId(user));
			postTransfer(id , sourceId , destinationId , date , items , rate , fixedPrice , docNumber);
			transaction.commit();
			notifyListeners(STOCKS_EVENT);
			return id;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			Dialogs.showError(unnamed.ColorUtils.mainFrame , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return -1;
		}
	}

	/** Saves the edited transfer: its old movements are taken back and the lines posted again. */
	public synchronized void updateTransfer(int transferId , int previousSourceId , int sourceId , int destinationId , Timestamp date , Vector items ,
			String remarks , double rate , int type , boolean fixedPrice , Component parent)
	{
		try
		{
			reverseEntries(OP_TRANSFER , transferId);
			transaction.execute("delete from transfer_items where id_transfer = ?" , transferId);
			transaction.execute("update transfers set id_source = ?, id_destination = ?, moved = ?, type = ?, fixed_price = ?, remarks = ?, rate = ? where id = ?" ,
					sourceId , destinationId , date , type , fixedPrice , remarks , rate , transferId);
			int docNumber = (int) transaction.number("select doc_number from transfers where id = ?" , transferId);
			postTransfer(transferId , sourceId , destinationId , date , items , rate , fixedPrice , docNumber);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			Dialogs.showError(parent , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
		notifyListeners(STOCKS_EVENT);
	}

	private void postTransfer(int transferId , int sourceId , int destinationId , Timestamp date , Vector items , double rate , boolean fixedPrice ,
			int docNumber) throws SQLException
	{
		Fixture fixture = new Fixture();
		StockMovementApplier applier = new StockMovementApplier(this , date , COMANDA_TYPE.EFECTUAT , transferId , rate , sourceId , fixture);
		double amount = 0;
		for (Object element : items)
		{
			StockTransferItem item = (StockTransferItem) element;
			item.id = (int) transaction.number("insert into transfer_items (id_transfer, id_stock, quantity, bonus, price, cost) values (?, ?, ?, ?, ?, ?) returning id" ,
					transferId , item.stockId , item.quantity , Math.max(item.bonus , 0) , item.price , item.cost);
			StockLine line = new StockLine();
			line.stockId = item.stockId;
			line.lineId = item.id;
			line.quantity = item.quantity + Math.max(item.bonus , 0);
			line.price = transaction.number("select cost from stocks where id = ?" , item.stockId);
			Stock stock = getStock(item.stockId);
			line.unitId = stock == null ? 0 : stock.getIdUnit();
			applier.apply(line , line.quantity , sourceId , "Transfer nr " + docNumber , date , destinationId , item.id , false , fixedPrice);
			amount += item.getSubtotal();
		}
		transaction.execute("update transfers set amount = ?, total = ? where id = ?" , amount , fixture.costTotal , transferId);
	}

	/** Deletes the transfer and takes its movements back. */
	public synchronized boolean deleteTransfer(int transferId)
	{
		try
		{
			reverseEntries(OP_TRANSFER , transferId);
			transaction.execute("delete from transfers where id = ?" , transferId);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return false;
		}
		notifyListeners(STOCKS_EVENT);
		return true;
	}

	/** The saved transfers with their lines, newest first. */
	public synchronized Vector getTransfers()
	{
		Vector<TransferDoc> transfers = new Vector<TransferDoc>();
		try (PreparedStatement statement = transaction.bind("select t.*, s.name as source, d.name as destination from transfers t join stores s on s.id = t.id_source "
				+ "join stores d on d.id = t.id_destination order by t.moved desc, t.id desc"); ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				TransferDoc doc = new TransferDoc();
				doc.id = rs.getInt("id");
				doc.docNumber = rs.getInt("doc_number");
				doc.sourceId = rs.getInt("id_source");
				doc.destinationId = rs.getInt("id_destination");
				doc.source = rs.getString("source");
				doc.destination = rs.getString("destination");
				doc.date = rs.getTimestamp("moved");
				int type = rs.getInt("type");
				doc.transferType = type > 0 && type <= TRANSFER_TYPES.length ? TRANSFER_TYPES[type - 1] : "";
				doc.fixedPrice = rs.getBoolean("fixed_price");
				doc.remarks = rs.getString("remarks");
				doc.rate = rs.getDouble("rate");
				doc.amount = rs.getDouble("amount");
				doc.total = rs.getDouble("total");
				transfers.add(doc);
			}
			for (TransferDoc doc : transfers)
			{
				doc.items = readLines("select i.id, i.id_stock, s.name, i.quantity, i.bonus, i.price, i.cost from transfer_items i join stocks s on s.id = i.id_stock "
						+ "where i.id_transfer = ? order by i.id" , doc.id);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		return transfers;
	}

	private Vector readLines(String sql , int documentId) throws SQLException
	{
		Vector<StockTransferItem> lines = new Vector<StockTransferItem>();
		try (PreparedStatement statement = transaction.bind(sql , documentId); ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				lines.add(StocksDao.readItem(rs));
			}
		}
		return lines;
	}

	/**
	 * The transfer printed (ReportManager's reports printer) on form 1 (with the transfer prices),
	 * 2 (with the costs) or 3 (the quantities only).
	 */
	public void printForm(Vector items , String to , String from , String company , Date date , String docNumber , int form)
	{
		String[] titles = { "BON DE TRANSFER" , "BON DE TRANSFER (LA COST)" , "NOTA DE PREDARE" };
		StringBuilder text = new StringBuilder();
		text.append(company == null ? "" : company).append('\n').append(titles[Math.max(1 , Math.min(form , 3)) - 1]).append(" nr. ").append(docNumber)
				.append(" din ").append(Formatters.DATE_AND_TIME_FORMAT.format(date)).append('\n');
		text.append("Din magazia: ").append(from).append('\n').append("In magazia: ").append(to).append("\n\n");
		double total = 0;
		for (Object element : items)
		{
			StockTransferItem item = (StockTransferItem) element;
			text.append(item.name).append("  ").append(unnamed.Formatter.formatQuantity(item.quantity));
			if (form == 1)
			{
				text.append(" x ").append(unnamed.Formatter.formatAmount(item.price)).append(" = ").append(unnamed.Formatter.formatAmount(item.getSubtotal()));
				total += item.getSubtotal();
			}
			else if (form == 2)
			{
				text.append(" x ").append(unnamed.Formatter.formatAmount(item.cost)).append(" = ").append(unnamed.Formatter.formatAmount(item.getTotal()));
				total += item.getTotal();
			}
			text.append('\n');
		}
		if (form != 3)
		{
			text.append('\n').append(Labels.total).append(": ").append(unnamed.Formatter.formatAmount(total)).append('\n');
		}
		text.append("\nPredat,                    Primit,\n");
		unnamed.ReportManager.getInstance().print(text.toString());
	}

	/**
	 * Writes the transfer for the destination as a stock file (format 2: XML, one stock element a
	 * line with the destination's id, the quantity with bonus, the price and the name) in the
	 * temp folder; returns its path.
	 */
	public String exportTransfer(Vector items , String to , String from , Date date , int docNumber , int format , String label)
	{
		int destination = 0;
		for (Object store : getMagazines())
		{
			if (((AddressExtraDetails) store).name.equals(to))
			{
				destination = ((AddressExtraDetails) store).id;
			}
		}
		StringBuilder text = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		text.append("<transfer numar=\"").append(docNumber).append("\" data=\"").append(Formatters.DATE_AND_TIME_FORMAT.format(date)).append("\" sursa=\"")
				.append(xml(from)).append("\" destinatie=\"").append(xml(label)).append("\">\n");
		for (Object element : items)
		{
			StockTransferItem item = (StockTransferItem) element;
			text.append("<stock id=\"").append(item.stockId).append("\" idMagazie=\"").append(destination).append("\" cantitate=\"")
					.append(item.quantity + Math.max(item.bonus , 0)).append("\" pret=\"").append(item.price).append("\" denumire=\"").append(xml(item.name))
					.append("\"/>\n");
		}
		text.append("</transfer>\n");
		return writeTemp("transfer_" + docNumber + (format == 2 ? ".xml" : ".txt") , text.toString());
	}

	private static String xml(String text)
	{
		return text == null ? "" : text.replace("&" , "&amp;").replace("\"" , "&quot;").replace("<" , "&lt;");
	}

	private String writeTemp(String name , String text)
	{
		FileUtils.buildTempDir();
		String path = FileUtils.getTempDir() + File.separator + name;
		try
		{
			FileUtils.writeTextToFile(path , text);
			Logger.logInfo(this , "scris " + path);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
		return path;
	}

	/**
	 * Saves a consumption note (new when id is 0, else its old entries are taken back first): the
	 * lines, at the stocks' cost, are taken out of the warehouse. Returns the id, or -1 (shown).
	 */
	public synchronized int saveConsumption(int id , int storeId , Timestamp date , Vector lines , String notes , int docNumber , Component parent)
	{
		try
		{
			if (id == 0)
			{
				id = (int) transaction.number("insert into consumption_notes (doc_number, id_store, moved, notes, id_user) values (?, ?, ?, ?, ?) returning id" , docNumber ,
						storeId , date , notes , userId(AdministrationPanel.currentUser));
			}
			else
			{
				reverseEntries(OP_BON_CONSUM , id);
				transaction.execute("delete from consumption_lines where id_note = ?" , id);
				transaction.execute("update consumption_notes set id_store = ?, moved = ?, notes = ? where id = ?" , storeId , date , notes , id);
			}
			double total = 0;
			for (Object element : lines)
			{
				StockTransferItem line = (StockTransferItem) element;
				line.cost = transaction.number("select cost from stocks where id = ?" , line.stockId);
				line.id = (int) transaction.number("insert into consumption_lines (id_note, id_stock, quantity, price) values (?, ?, ?, ?) returning id" , id ,
						line.stockId , line.quantity , line.cost);
				insertEntry(line.stockId , storeId , -line.quantity , date , OP_BON_CONSUM , COMANDA_TYPE.EFECTUAT , true , line.cost ,
						"Bon consum nr " + docNumber , id , line.id);
				total += line.getTotal();
			}
			transaction.execute("update consumption_notes set total = ? where id = ?" , total , id);
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			Dialogs.showError(parent , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return -1;
		}
		notifyListeners(STOCKS_EVENT);
		return id;
	}

	/** The saved consumption notes with their lines, newest first. */
	public synchronized Vector getConsumptions()
	{
		Vector<ConsumptionDoc> notes = new Vector<ConsumptionDoc>();
		try (PreparedStatement statement = transaction.bind("select n.*, s.name from consumption_notes n join stores s on s.id = n.id_store order by n.moved desc, n.id desc");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				ConsumptionDoc doc = new ConsumptionDoc();
				doc.id = rs.getInt("id");
				doc.docNumber = rs.getInt("doc_number");
				doc.magazineId = rs.getInt("id_store");
				doc.magazine = rs.getString("name");
				doc.date = rs.getTimestamp("moved");
				doc.total = rs.getDouble("total");
				doc.notes = rs.getString("notes");
				notes.add(doc);
			}
			for (ConsumptionDoc doc : notes)
			{
				doc.lines = readLines("select l.id, l.id_stock, s.name, l.quantity, -1 as bonus, l.price, l.price as cost from consumption_lines l "
						+ "join stocks s on s.id = l.id_stock where l.id_note = ? order by l.id" , doc.id);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		return notes;
	}

	/** The user logged in belongs to the group (or administers the program). */
	public static boolean hasRight(String group)
	{
		Agent user = AdministrationPanel.currentUser;
		return user != null && (unnamed.AgentManager.getInstance().hasPermission(user.id , group)
				|| unnamed.AgentManager.getInstance().hasPermission(user.id , "group_bo_users"));
	}

	// ---- nomenclature: the stock items of the recipes' lines ----

	/** The stock item with this id, or null (as getStock). */
	public Stock getStockById(int id)
	{
		return getStock(id);
	}

	// ---- prices report: a stock's sale price ----

	/**
	 * The stock's sale price, which its products also get, valid from that time (price history);
	 * commits, then the products are read again and the stock's product is marked as changed; tells
	 * STOCKS_EVENT when notify is true.
	 */
	public void updatePrice(int stockId , double price , Timestamp from , boolean notify)
	{
		synchronized (this)
		{
			try
			{
				getDao().updatePrice(stockId , price);
				addPriceHistory(stockId , price , from);
				transaction.commit();
			}
			catch (SQLException e)
			{
				Logger.logException(this , e);
				rollback();
				return;
			}
		}
		ComparatorUtil.getInstance().reload();
		Product product = getProduct(stockId);
		if (product != null)
		{
			ComparatorUtil.getInstance().markChanged(true , product.getId());
		}
		if (notify)
		{
			notifyListeners(STOCKS_EVENT);
		}
	}

	// ---- NIR: goods received into the stores, the stocks of products, the ScanTool counts ----

	/** The operation of the stock entries of a goods received note (NIR). */
	public static final int OP_NIR = 1;

	/** The stocks the products are sold from. */
	public final StockIndex stockIndex = new StockIndex();

	/** The stock of each product (products.id_stock): its id, -1 (indexOf) or 0 (findStockId) when it has none. */
	public final class StockIndex
	{
		public int indexOf(int productId)
		{
			int stockId = findStockId(productId);
			return stockId > 0 ? stockId : -1;
		}

		public int findStockId(int productId)
		{
			synchronized (StockLogic.this)
			{
				try
				{
					int stockId = (int) transaction.number("select coalesce(min(id_stock), 0) from products where id = ?" , productId);
					transaction.commit();
					return stockId;
				}
				catch (SQLException e)
				{
					Logger.logException(StockLogic.this , e);
					rollback();
					return 0;
				}
			}
		}
	}

	/** The stores (warehouses), as getMagazines. */
	public Vector<AddressExtraDetails> getMagazii()
	{
		return getMagazines();
	}

	/** The store of this name (case and outer spaces ignored), or null. */
	public AddressExtraDetails findStore(String name)
	{
		for (Object store : getMagazines())
		{
			if (name != null && ((AddressExtraDetails) store).name.trim().equalsIgnoreCase(name.trim()))
			{
				return (AddressExtraDetails) store;
			}
		}
		return null;
	}

	/** The stock item with this id, as the stock combos hold it (null when there is none). */
	public PowerSearchStock findByIngredientId(int id)
	{
		return getStock(id);
	}

	/**
	 * The lines of a ScanTool count file (JSON: {"articole": [{"codBare", "cantitate"}]}) counted at
	 * that time: each barcode's stock with the counted quantity at the stock's cost. Lines whose
	 * barcode is unknown are logged and left out; an unreadable file gives no lines.
	 */
	public Vector importStock(String path , Timestamp counted , Vector lines)
	{
		try (java.io.Reader in = new java.io.InputStreamReader(new java.io.FileInputStream(path) , java.nio.charset.StandardCharsets.UTF_8))
		{
			com.google.gson.JsonObject root = com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
			for (com.google.gson.JsonElement element : root.getAsJsonArray("articole"))
			{
				com.google.gson.JsonObject article = element.getAsJsonObject();
				String barcode = article.get("codBare").getAsString();
				Product product = ComparatorUtil.getInstance().findProductByBarcode(barcode);
				Stock stock = product == null ? null : getStock(stockIndex.findStockId(product.getId()));
				if (stock == null)
				{
					Logger.logWarning(this , path + ": codul de bare " + barcode + " nu are stoc. Linie ignorata");
					continue;
				}
				unnamed.UnitRecord unit = unnamed.UnitLogic.getInstance().getUnit(stock.getIdUnit());
				ro.ixsanix.contabilitate.NirEntryFull line = new ro.ixsanix.contabilitate.NirEntryFull(-1 , -1 , stock.getId() , stock.getLabel() ,
						unit == null ? "" : unit.name , article.get("cantitate").getAsDouble() , getStockCost(stock.getId()) , -1 , -1 , -1 , 0 ,
						stock.getIdUnit() , 0 , 0 , null , 0 , "ScanTool " + Formatters.DATE_AND_TIME_FORMAT.format(counted));
				line.setCodBare(barcode);
				line.setNrCrt(lines.size() + 1);
				line.compute();
				lines.add(line);
			}
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(this , e);
			lines.clear();
		}
		return lines;
	}

	// ---- accounting reports: the lists of their filters ----

	/** The stock items, in name order. */
	public Vector listStockItems()
	{
		return getStockItems();
	}

	/** The warehouses (stores). */
	public Vector listWarehouses()
	{
		return getMagazines();
	}

	/** The suppliers: the company clients. */
	public Vector getSuppliers()
	{
		Vector suppliers = new Vector();
		for (ro.ixsanix.utils.Client client : unnamed.GroupManager.getInstance().getClients())
		{
			if (client instanceof ro.ixsanix.clienti.ClientPersJuridica)
			{
				suppliers.add(client);
			}
		}
		return suppliers;
	}

	// ---- production: the warehouses of the production form, the purchase needs ----

	/** The warehouses (as getMagazines). */
	public Vector getWarehouses()
	{
		return getMagazines();
	}

	/** The warehouse with this id, or null (as getMagazine). */
	public AddressExtraDetails getWarehouse(int id)
	{
		return getMagazine(id);
	}

	/**
	 * The purchase needs: the stock items with no quantity left (all warehouses), by name, each with
	 * its unit, its cost, the VAT rate of the category of the product sold from it (0 without one)
	 * and its quantity.
	 */
	public synchronized Vector getPurchaseNeeds()
	{
		Vector<unnamed.ProductItem> items = new Vector<unnamed.ProductItem>();
		try (PreparedStatement statement = transaction.bind("select s.name, coalesce(u.name, '') as unit, s.cost, coalesce(max(t.rate), 0) as vat, s.quantity from stocks s "
				+ "left join units u on u.id = s.id_unit left join products p on p.id_stock = s.id left join categories c on c.id = p.id_categorie "
				+ "left join taxes t on t.id = c.id_tax where s.quantity <= 0 group by s.id, s.name, u.name, s.cost, s.quantity");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				unnamed.ProductItem item = new unnamed.ProductItem();
				item.name = rs.getString("name");
				item.unit = rs.getString("unit");
				item.price = rs.getDouble("cost");
				item.vat = rs.getDouble("vat");
				item.stock = rs.getDouble("quantity");
				items.add(item);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		java.util.Collections.sort(items);
		return items;
	}

	// ---- the imports of the actions screen (recipes, products, prices) ----

	/** What a row of the products and prices import becomes when its product is new. */
	public enum STOCK_IMPORT_TYPE
	{
		MARFA("Marfa (produs cu stoc propriu)"), RETETA("Produs cu reteta"), MATERIE_PRIMA("Materie prima (doar stoc)");

		private final String label;

		STOCK_IMPORT_TYPE(String label)
		{
			this.label = label;
		}

		public static Object[] getAll()
		{
			return values();
		}

		@Override
		public String toString()
		{
			return label;
		}
	}

	/** The stock item of this name (case and outer blanks ignored), read in the running unit of work, or null. */
	public synchronized Stock findByName(String name) throws SQLException
	{
		try (PreparedStatement statement = transaction.bind("select id, name, coalesce(id_unit, 0) from stocks where lower(name) = lower(?) order by id" , name.trim());
				ResultSet rs = statement.executeQuery())
		{
			return rs.next() ? new Stock(rs.getInt(1) , rs.getString(2) , rs.getInt(3)) : null;
		}
	}

	/** Adds a stock item (name, unit, quantity, cost, sale price); its id. The caller commits. */
	public synchronized int createStock(String name , int unitId , double quantity , double cost , double price , boolean byPiece) throws SQLException
	{
		int id = (int) transaction.number("insert into stocks (name, id_unit, quantity, cost, price) values (?, ?, ?, ?, ?) returning id" , name.trim() ,
				unitId > 0 ? unitId : null , quantity , cost , price);
		stocks.add(new Stock(id , name.trim() , unitId));
		return id;
	}

	/** The goods (stock id) the product is sold from, 0 for a product sold by its recipe. */
	public synchronized int getStockIdForProduct(int productId) throws SQLException
	{
		return (int) transaction.number("select coalesce(max(id_stock), 0) from products where id = ?" , productId);
	}

	/** The stock's sale price at that time: the last price recorded from then or before, else its current price. */
	public synchronized double getSalePrice(int stockId , Timestamp date) throws SQLException
	{
		return transaction.number("select coalesce((select price from stock_prices where id_stock = s.id and valid_from <= ? order by valid_from desc, id desc limit 1), "
				+ "s.price) from stocks s where s.id = ?" , date , stockId);
	}

	/** Reads the stock items again and tells the stock screens. */
	public void reload()
	{
		loadStocks();
		notifyListeners(STOCKS_EVENT);
	}
}
