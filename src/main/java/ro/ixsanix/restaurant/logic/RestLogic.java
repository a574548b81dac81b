/*
 * The restaurant's sales logic, shared by the screens: the locations, the product values that
 * invoicing reads, the stock entries it writes, the listeners told of changes by event number,
 * and the embedded web server. The start hands it the main window's screens (tabRepository), the
 * report manager and the fiscal device.
 */
package ro.ixsanix.restaurant.logic;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.WebApplicationContext;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ComparatorUtil;
import unnamed.DatabaseSession;
import unnamed.DbConnection;
import unnamed.FiscalDevice;
import unnamed.LocationItem;
import unnamed.Refreshable;
import unnamed.ReportManager;
import unnamed.TabRepository;
import unnamed.CompanyDirectory;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import javax.imageio.ImageIO;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import ro.prinezo.utils.noarch.FileUtils;
import unnamed.ModuleEntry;
import unnamed.ColumnWidths;
import unnamed.DateUtils;

public final class RestLogic
{
	private static RestLogic instance;

	public TabRepository tabRepository;
	public ReportManager reportManager;
	public FiscalDevice fiscalDevice;

	public final DbConnection connection;

	private final Hashtable<Integer, Vector<Refreshable>> listenersByEvent = new Hashtable<Integer, Vector<Refreshable>>();

	private final PreparedStatement locationsStatement;
	private final PreparedStatement productStatement;
	private final PreparedStatement stockMinutesStatement;
	private final PreparedStatement insertEntryStatement;
	private final PreparedStatement addQuantityStatement;
	private final PreparedStatement insertReceiptStatement;

	public static synchronized RestLogic getInstance()
	{
		if (instance == null)
		{
			instance = new RestLogic(DatabaseSession.getInstance());
		}
		return instance;
	}

	public static RestLogic get()
	{
		return getInstance();
	}

	public static RestLogic getLogic()
	{
		return getInstance();
	}

	public static RestLogic instance()
	{
		return getInstance();
	}

	private RestLogic(DbConnection connection)
	{
		this.connection = connection;
		locationsStatement = connection.prepare("select id, name, type, parent_id from locations where ? < 0 or type = ? order by parent_id, name");
		productStatement = connection.prepare("select by_piece, id_stock, status from products where id = ?");
		stockMinutesStatement = connection.prepare("select minutes from stocks where id = ?");
		insertEntryStatement = connection.prepare("insert into stock_entries (id_stock, quantity, expire_date, note, id_user, print_route, present, entry_type, type) values (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		addQuantityStatement = connection.prepare("update stocks set quantity = quantity + ? where id = ?");
		insertReceiptStatement = connection.prepare("insert into receipts (label, number, holder, issued, period, note, total) values (?, ?, ?, ?, ?, ?, ?)");
	}

	/** The listener runs each time the event is announced through notifyListeners. */
	public synchronized void addListener(Refreshable listener , int event)
	{
		listenersByEvent.computeIfAbsent(event , e -> new Vector<Refreshable>()).add(listener);
	}

	public void notifyListeners(int event)
	{
		Vector<Refreshable> listeners;
		synchronized (this)
		{
			listeners = new Vector<Refreshable>(listenersByEvent.getOrDefault(event , new Vector<Refreshable>()));
		}
		for (Refreshable listener : listeners)
		{
			listener.refresh();
		}
	}

	/**
	 * Starts the embedded web server on this port. The start and the modules mount their web
	 * applications on it afterwards, so each one mounted on the running server is started at once.
	 */
	public Server startWebServer(int port) throws IOException
	{
		Server server = new Server()
		{
			@Override
			public WebApplicationContext addWebApplication(String path , String directory) throws IOException
			{
				WebApplicationContext context = super.addWebApplication(path , directory);
				if (isStarted())
				{
					try
					{
						context.start();
					}
					catch (Exception e)
					{
						throw new IOException("web application " + path + " not started" , e);
					}
				}
				return context;
			}
		};
		server.addListener(":" + port);
		try
		{
			server.start();
		}
		catch (Exception e)
		{
			throw new IOException("web server on port " + port + " not started" , e);
		}
		return server;
	}

	/**
	 * The locations of this type, rooms before their tables: -1 gives the rooms (as the first-commit
	 * callers ask, e.g. the tables' Locatie combo), ALL_LOCATIONS every location.
	 */
	public synchronized Vector getLocations(int type)
	{
		Vector<LocationItem> locations = new Vector<LocationItem>();
		try
		{
			locationsStatement.setInt(1 , type == -1 ? PLAN_ROOM : type);
			locationsStatement.setInt(2 , type == -1 ? PLAN_ROOM : type);
			try (ResultSet rs = locationsStatement.executeQuery())
			{
				while (rs.next())
				{
					LocationItem location = new LocationItem();
					location.id = rs.getInt("id");
					location.key = location.id;
					location.name = rs.getString("name");
					location.type = rs.getInt("type");
					location.parentId = rs.getInt("parent_id");
					locations.add(location);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return locations;
	}

	// ---- the product values that invoicing reads (ProductListSource) ----

	/** The sale price of the product at this index of the product list. */
	public double getHoursWorked(int productIndex)
	{
		return ComparatorUtil.getInstance().getProductAt(productIndex).getPrice();
	}

	/** The sale price of the product at this index, without its category's VAT. */
	public double getHoursPaid(int productIndex)
	{
		Product product = ComparatorUtil.getInstance().getProductAt(productIndex);
		unnamed.CategoryRecord category = ComparatorUtil.getInstance().getCategory(product.getIdCategorie());
		unnamed.TaxRecord tax = category == null ? null : unnamed.TaxRateManager.getInstance().getTax(category.taxGroupId);
		return tax == null ? product.getPrice() : product.getPrice() / (1 + tax.rate / 100);
	}

	public boolean isSoldByPiece(int productId)
	{
		Object value = productValue(productId , "by_piece");
		return value != null && (Boolean) value;
	}

	/** The stock item the product is taken from, 0 when it has none. */
	public int getStockEntryId(int productId)
	{
		Object value = productValue(productId , "id_stock");
		return value == null ? 0 : (Integer) value;
	}

	public int getStatus(int productId)
	{
		Object value = productValue(productId , "status");
		return value == null ? 0 : (Integer) value;
	}

	private synchronized Object productValue(int productId , String column)
	{
		try
		{
			productStatement.setInt(1 , productId);
			try (ResultSet rs = productStatement.executeQuery())
			{
				Object value = rs.next() ? rs.getObject(column) : null;
				connection.commit();
				return value;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return null;
		}
	}

	/** The preparation time, in minutes, of a stock item. */
	public synchronized int getMinutes(int stockId)
	{
		try
		{
			stockMinutesStatement.setInt(1 , stockId);
			try (ResultSet rs = stockMinutesStatement.executeQuery())
			{
				int minutes = rs.next() ? rs.getInt(1) : 0;
				connection.commit();
				return minutes;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return 0;
		}
	}

	/**
	 * Records a stock entry (quantity in or out of a stock item) and adds it to the item's quantity;
	 * the caller commits.
	 */
	public synchronized void updateEntry(int stockId , double quantity , Timestamp expireDate , String note , int userId , Vector unitsAndCurrency ,
			int printRouteId , boolean isPresent , boolean fromInvoice , StockLogic.COMANDA_TYPE entryType , int type) throws SQLException
	{
		insertEntryStatement.setInt(1 , stockId);
		insertEntryStatement.setDouble(2 , quantity);
		insertEntryStatement.setTimestamp(3 , expireDate);
		insertEntryStatement.setString(4 , note);
		insertEntryStatement.setInt(5 , userId);
		insertEntryStatement.setInt(6 , printRouteId);
		insertEntryStatement.setBoolean(7 , isPresent);
		insertEntryStatement.setString(8 , entryType.name());
		insertEntryStatement.setInt(9 , type);
		insertEntryStatement.execute();
		if (entryType == StockLogic.COMANDA_TYPE.EFECTUAT)
		{
			addQuantityStatement.setDouble(1 , quantity);
			addQuantityStatement.setInt(2 , stockId);
			addQuantityStatement.execute();
		}
	}

	/**
	 * Stores a receipt-like document (label such as "Chitanta", number, holder, date, period, foot
	 * note) with the total of its payments (Double values); the caller commits.
	 */
	public static void fillReport(Vector records , String label , int number , String holderName , Timestamp issued , String period ,
			String footNote , Vector payments) throws SQLException
	{
		double total = 0;
		for (Object payment : payments)
		{
			total += ((Number) payment).doubleValue();
		}
		RestLogic logic = getInstance();
		synchronized (logic)
		{
			PreparedStatement statement = logic.insertReceiptStatement;
			statement.setString(1 , label);
			statement.setInt(2 , number);
			statement.setString(3 , holderName);
			statement.setTimestamp(4 , issued);
			statement.setString(5 , period);
			statement.setString(6 , footNote);
			statement.setDouble(7 , total);
			statement.execute();
		}
	}

	// ---- accounting ----

	/** No accounting module is part of this installation. */
	public Object getAccounting()
	{
		return null;
	}

	public void initAccountingPeriod()
	{
	}

	// ---- nomenclature: preparation modes, sections' stores, PLU and scale exports ----

	public final DbConnection transaction = DatabaseSession.getInstance();
	public final DbConnection pos = DatabaseSession.getInstance();
	public final ComparatorUtil productStore = ComparatorUtil.getInstance();
	public final unnamed.PluExporter pluExporter = new unnamed.PluExporter();

	private ro.ixsanix.stocks.db.PosImpl posImpl;
	private ro.ixsanix.restaurant.store.cl.ModPreparareDao modPreparareDao;

	public synchronized ro.ixsanix.stocks.db.PosImpl getPos()
	{
		if (posImpl == null)
		{
			posImpl = new ro.ixsanix.stocks.db.PosImpl(pos);
		}
		return posImpl;
	}

	public synchronized ro.ixsanix.restaurant.store.cl.ModPreparareDao getModPreparareDao()
	{
		if (modPreparareDao == null)
		{
			modPreparareDao = new ro.ixsanix.restaurant.store.cl.ModPreparareDao(transaction);
		}
		return modPreparareDao;
	}

	/** The preparation modes, in name order. */
	public synchronized Vector getModPreparari()
	{
		Vector<unnamed.ModPreparare> modes = new Vector<unnamed.ModPreparare>();
		try (ResultSet rs = getModPreparareDao().listStatement.executeQuery())
		{
			while (rs.next())
			{
				unnamed.ModPreparare mode = new unnamed.ModPreparare();
				mode.id = rs.getInt("id");
				mode.name = rs.getString("name");
				modes.add(mode);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return modes;
	}

	/** Stores the mode's name (a new one when it has no id yet), commits and tells event 7. */
	public void saveModPreparare(unnamed.ModPreparare mode)
	{
		synchronized (this)
		{
			try
			{
				ro.ixsanix.restaurant.store.cl.ModPreparareDao dao = getModPreparareDao();
				if (mode.id > 0)
				{
					dao.updateStatement.setString(1 , mode.name);
					dao.updateStatement.setInt(2 , mode.id);
					dao.updateStatement.execute();
				}
				else
				{
					dao.insertStatement.setString(1 , mode.name);
					dao.insertStatement.execute();
				}
				transaction.commit();
			}
			catch (SQLException e)
			{
				Logger.logException(this , e);
				try
				{
					transaction.rollback();
				}
				catch (SQLException e1)
				{
					Logger.logException(this , e1);
				}
				return;
			}
		}
		notifyListeners(7);
	}

	/** The sale price of the product, 0 when it is unknown. */
	public double getProductPrice(int productId)
	{
		Product product = productStore.findProduct(productId);
		return product == null ? 0 : product.getPrice();
	}

	/** The category with all its values (its section included), or null. */
	public unnamed.CategoryRecord getCategory(Integer categoryId)
	{
		for (Object item : unnamed.NomenclatureService.getInstance().getCategories())
		{
			unnamed.CategoryRecord category = (unnamed.CategoryRecord) item;
			if (category.id == categoryId.intValue())
			{
				return category;
			}
		}
		return null;
	}

	/** The scale PLU file (a header, then the products in the writer's layout); its path or null. */
	public String exportScaleCodes(java.awt.Component parent , Vector failed , StringBuffer header , unnamed.ScaleFormat writer)
	{
		return unnamed.ScaleExporter.export(failed , header , writer);
	}

	public String export(java.awt.Component parent , Vector failed , StringBuffer header , unnamed.ScaleFormat format)
	{
		return unnamed.ScaleExporter.export(failed , header , format);
	}

	public String exportDigi(Vector failed)
	{
		return unnamed.ScaleExporter.export(failed , new StringBuffer() , new unnamed.DigiFormat());
	}

	public String exportBizerba(Vector failed)
	{
		return unnamed.ScaleExporter.export(failed , new StringBuffer("PLU;Name;Price\r\n") , new unnamed.BizerbaFormat());
	}

	public String exportAclas(Vector failed)
	{
		return unnamed.ScaleExporter.exportAclasXls(failed);
	}

	/** Starts the scale's own program (setting scaleProgramPath). */
	public static void launchScaleProgram()
	{
		unnamed.ScaleExporter.launch();
	}

	public static void launchScale()
	{
		unnamed.ScaleExporter.launch();
	}

	// ---- clients ----

	/** The company directory, once it has read its settings (CompanyDirectory registers itself). */
	public CompanyDirectory companyDirectory;

	// ---- floor plans: a room (type 0) holds the plan; its tables (type 1) and hotel rooms (type 2) are its children ----

	public static final int PLAN_ROOM = 0;
	public static final int PLAN_TABLE = 1;
	public static final int PLAN_HOTEL_ROOM = 2;
	/** getLocations of every type (-1 gives the rooms). */
	public static final int ALL_LOCATIONS = -2;

	/** Adds a room with an empty floor plan; its id, or -1 when the name is taken by another room. */
	public synchronized int addPlanRoom(String name)
	{
		try (PreparedStatement check = connection.prepare("select id from locations where type = ? and parent_id = 0 and name = ?");
				PreparedStatement insert = connection.prepare("insert into locations (name, type, parent_id) values (?, ?, 0) returning id"))
		{
			check.setInt(1 , PLAN_ROOM);
			check.setString(2 , name);
			try (ResultSet rs = check.executeQuery())
			{
				if (rs.next())
				{
					connection.commit();
					return -1;
				}
			}
			insert.setString(1 , name);
			insert.setInt(2 , PLAN_ROOM);
			try (ResultSet rs = insert.executeQuery())
			{
				rs.next();
				int id = rs.getInt(1);
				connection.commit();
				return id;
			}
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return -1;
		}
	}

	/**
	 * Adds a table or hotel room (type) to the room's plan with its seats, virtual flag and details;
	 * false when the plan already has a location of that name.
	 */
	public synchronized boolean addPlanLocation(int roomId , String name , int type , int seats , boolean virtual , String details)
	{
		try (PreparedStatement insert = connection.prepare("insert into locations (name, type, parent_id, seats, virtual, details) values (?, ?, ?, ?, ?, ?)"))
		{
			if (findPlanLocation(roomId , name) > 0)
			{
				connection.commit();
				return false;
			}
			insert.setString(1 , name);
			insert.setInt(2 , type);
			insert.setInt(3 , roomId);
			insert.setInt(4 , seats);
			insert.setBoolean(5 , virtual);
			insert.setString(6 , details == null ? "" : details);
			insert.execute();
			connection.commit();
			notifyListeners(LOCATIONS_CHANGED);
			return true;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
	}

	/** Changes a location of the room's plan; false when it is gone or the new name is taken. */
	public synchronized boolean updatePlanLocation(int roomId , String oldName , String name , int seats , boolean virtual , String details)
	{
		try (PreparedStatement update = connection.prepare("update locations set name = ?, seats = ?, virtual = ?, details = ? where id = ?"))
		{
			int id = findPlanLocation(roomId , oldName);
			int other = findPlanLocation(roomId , name);
			if (id <= 0 || (other > 0 && other != id))
			{
				connection.commit();
				return false;
			}
			update.setString(1 , name);
			update.setInt(2 , seats);
			update.setBoolean(3 , virtual);
			update.setString(4 , details == null ? "" : details);
			update.setInt(5 , id);
			update.execute();
			connection.commit();
			notifyListeners(LOCATIONS_CHANGED);
			return true;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
	}

	/** Removes a location of the room's plan; false when it is not there or is still in use. */
	public synchronized boolean removePlanLocation(int roomId , String name)
	{
		try (PreparedStatement delete = connection.prepare("delete from locations where id = ?"))
		{
			int id = findPlanLocation(roomId , name);
			if (id <= 0)
			{
				connection.commit();
				return false;
			}
			delete.setInt(1 , id);
			delete.execute();
			connection.commit();
			notifyListeners(LOCATIONS_CHANGED);
			return true;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
	}

	/** The id of the location of that name on the room's plan, or 0. */
	public synchronized int findPlanLocation(int roomId , String name) throws SQLException
	{
		try (PreparedStatement find = connection.prepare("select id from locations where parent_id = ? and name = ?"))
		{
			find.setInt(1 , roomId);
			find.setString(2 , name);
			try (ResultSet rs = find.executeQuery())
			{
				return rs.next() ? rs.getInt(1) : 0;
			}
		}
	}

	/** The room's floor plan (XML), or null when none was saved. */
	public synchronized String getPlan(int roomId)
	{
		try (PreparedStatement select = connection.prepare("select plan from locations where id = ?"))
		{
			select.setInt(1 , roomId);
			try (ResultSet rs = select.executeQuery())
			{
				String plan = rs.next() ? rs.getString(1) : null;
				connection.commit();
				return plan;
			}
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return null;
		}
	}

	public synchronized boolean savePlan(int roomId , String plan)
	{
		try (PreparedStatement update = connection.prepare("update locations set plan = ? where id = ?"))
		{
			update.setString(1 , plan);
			update.setInt(2 , roomId);
			boolean saved = update.executeUpdate() == 1;
			connection.commit();
			return saved;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
	}

	/** Event announced when tables or hotel rooms of a plan change. */
	public static final int LOCATIONS_CHANGED = 2101;

	private void rollbackQuietly(SQLException e)
	{
		Logger.logException(this , e);
		try
		{
			connection.rollback();
		}
		catch (SQLException ignored)
		{
			Logger.logException(this , ignored);
		}
	}

	/**
	 * Writes one PNG page with a QR code for each text ("diagram;location"), perRow codes a line,
	 * each captioned with its text, into the temp folder; the file's path, or null when it failed.
	 */
	public String generateQrCodes(Vector texts , int perRow)
	{
		int cell = 200;
		int caption = 24;
		int columns = Math.max(1 , Math.min(perRow , Math.max(1 , texts.size())));
		int rows = Math.max(1 , (texts.size() + columns - 1) / columns);
		BufferedImage page = new BufferedImage(columns * cell , rows * (cell + caption) , BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0 , 0 , page.getWidth() , page.getHeight());
		try
		{
			QRCodeWriter writer = new QRCodeWriter();
			for (int i = 0; i < texts.size(); i++)
			{
				String text = String.valueOf(texts.get(i));
				BitMatrix matrix = writer.encode(text , BarcodeFormat.QR_CODE , cell , cell);
				int left = (i % columns) * cell;
				int top = (i / columns) * (cell + caption);
				g.setColor(Color.black);
				for (int y = 0; y < matrix.getHeight(); y++)
				{
					for (int x = 0; x < matrix.getWidth(); x++)
					{
						if (matrix.get(x , y))
						{
							g.fillRect(left + x , top + y , 1 , 1);
						}
					}
				}
				FontMetrics fm = g.getFontMetrics();
				g.drawString(text , left + Math.max(0 , (cell - fm.stringWidth(text)) / 2) , top + cell + fm.getAscent());
			}
			FileUtils.buildTempDir();
			File file = new File(FileUtils.getTempDir() , "coduri_qr_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new java.util.Date()) + ".png");
			ImageIO.write(page , "png" , file);
			return file.getAbsolutePath();
		}
		catch (WriterException | IOException e)
		{
			Logger.logException(this , e);
			return null;
		}
		finally
		{
			g.dispose();
		}
	}

	// ---- stocks: the internal document registers (RegistryService keys) ----

	public enum RegistreInterne
	{
		BON_TRANSFER_INTERN("bon_transfer_intern" , "Bon de transfer intern"), BON_CONSUM("bon_consum" , "Bon de consum");

		public final String key;
		public final String nume;

		RegistreInterne(String key , String nume)
		{
			this.key = key;
			this.nume = nume;
		}
	}

	// ---- access control: the locations the access module is given ----

	/** The first location of this name, or null. */
	public synchronized ModuleEntry findByName(String name)
	{
		Vector<ModuleEntry> found = findEntries("select id, name, type, parent_id from locations where name = ? order by id" , name , 0);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The locations of this type, by name. */
	public synchronized Vector<ModuleEntry> findByType(int type)
	{
		return findEntries("select id, name, type, parent_id from locations where type = ? order by name, id" , null , type);
	}

	private Vector<ModuleEntry> findEntries(String sql , String name , int type)
	{
		Vector<ModuleEntry> entries = new Vector<ModuleEntry>();
		try (PreparedStatement statement = connection.prepare(sql))
		{
			if (name != null)
			{
				statement.setString(1 , name.trim());
			}
			else
			{
				statement.setInt(1 , type);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ModuleEntry entry = new ModuleEntry();
					entry.id = rs.getInt("id");
					entry.key = entry.id;
					entry.name = rs.getString("name");
					entry.type = rs.getInt("type");
					entry.parentId = rs.getInt("parent_id");
					entries.add(entry);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return entries;
	}

	// ---- nomenclature: products and their recipes, the recipe files and sheet, menus ----

	/** The products and recipes in the database (productDb, productsDao, getRestProducts and getProductsStore are this one). */
	public final ro.ixsanix.restaurant.store.cl.RestProductsImpl productsDao = new ro.ixsanix.restaurant.store.cl.RestProductsImpl(DatabaseSession.getInstance());
	public final ro.ixsanix.restaurant.store.cl.RestProductsImpl productDb = productsDao;
	public final unnamed.DbTransaction db = new unnamed.DbTransaction(DatabaseSession.getInstance().connection);
	public final ComparatorUtil categoryStore = ComparatorUtil.getInstance();

	private ro.ixsanix.restaurant.store.cl.ClDaoImpl clDao;

	public ro.ixsanix.restaurant.store.cl.RestProductsImpl getRestProducts()
	{
		return productsDao;
	}

	public ro.ixsanix.restaurant.store.cl.RestProductsImpl getProductsStore()
	{
		return productsDao;
	}

	/** The recipes (RecipeItem) of the category (all for 0 or less); active 1 or 0 filters, -1 takes all. */
	public Vector getRecipes(int categoryId , int active)
	{
		return productsDao.getRecipes(categoryId , active);
	}

	/** The key of the product's recipe (its id) when it is sold by a recipe, else 0. */
	public int getRecipeId(int productId)
	{
		return productsDao.getRecipeId(productId);
	}

	/** The recipe of the product, as the stock line form reaches it (findRecipeIndex is getRecipeId). */
	public int findRecipeIndex(int productId)
	{
		return getRecipeId(productId);
	}

	/** The code of the goods the product is sold from (its stock item), 0 for a recipe product. */
	public int getProductCode(int productId)
	{
		return productsDao.getProductCode(productId);
	}

	/** The recipe's cost; its lines are added to lines, and missing (naming the lines without a cost) is thrown when it names any. */
	public double computeRecipeCost(int recipeId , unnamed.MissingFieldsException missing , Vector lines) throws unnamed.MissingFieldsException
	{
		return productsDao.computeCost(recipeId , missing , lines);
	}

	/** The message for the lines whose cost is missing. */
	public static String formatMissingFields(Vector missing)
	{
		StringBuilder text = new StringBuilder("Lipseste pretul pentru: ");
		for (int i = 0; i < missing.size(); i++)
		{
			text.append(i > 0 ? ", " : "").append(missing.get(i));
		}
		return text.toString();
	}

	public boolean isProductInRecipe(int productId , int recipeProductId)
	{
		return productsDao.isInRecipe(productId , getRecipeId(recipeProductId));
	}

	/** The order number after the last line of the product's recipe. */
	public int getNextItemOrder(int recipeProductId)
	{
		return productsDao.nextPosition(recipeProductId);
	}

	/** Adds a line (a stock item, or the product when stockId is -1) to the recipe of the product of this name; commits. */
	public synchronized void addRecipeItem(int order , int stockId , int productId , double quantity , String itemName , String recipeName)
	{
		int recipeId = getRecipeId(productsDao.findProductId(recipeName));
		if (recipeId <= 0)
		{
			Logger.logError(this , "no recipe " + recipeName + " for " + itemName);
			return;
		}
		try
		{
			productsDao.addLine(recipeId , order , stockId , productId , quantity , null);
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** Adds a stock line (or a product line when stockId is -1) to the recipe with this key; commits and tells event 2. */
	public void addItem(int recipeId , int stockId , int productId , double quantity , String itemName , String recipeName)
	{
		synchronized (this)
		{
			if (recipeId <= 0)
			{
				Logger.logError(this , "no recipe " + recipeName + " for " + itemName);
				return;
			}
			try
			{
				productsDao.addLine(recipeId , productsDao.nextPosition(recipeId) , stockId , productId , quantity , null);
				connection.commit();
			}
			catch (SQLException e)
			{
				rollback(e);
				return;
			}
		}
		notifyListeners(2);
	}

	/**
	 * The line (type 1 stock, 2 product; name, quantity) of the recipe of the product of this name
	 * is taken out of it, so that it can be entered again with its new values; commits.
	 */
	public void updateRecipeItem(String recipeName , int itemType , String itemName , double quantity)
	{
		productsDao.removeLine(getRecipeId(productsDao.findProductId(recipeName)) , itemType , itemName , quantity);
	}

	/**
	 * Adds a product sold by its recipe with all its values, its recipe lines (RecipeItem2), its
	 * attributes and picture; one commit, then event 2. A recipe saved without lines takes those of
	 * the model product, if one is given. The new id, or -1 when it could not be stored.
	 */
	public int addRecipe(int categoryId , String name , double price , Vector recipeItems , int code , String house , String section , String liber1 ,
			String liber2 , String note , boolean uzIntern , boolean active , boolean weigh , Vector attributes , String pictureFile , String barcode ,
			Product model , int typeId)
	{
		int id;
		synchronized (this)
		{
			try
			{
				id = productsDao.insertRecipeProduct(categoryId , name , price , code , house , section , liber1 , liber2 , note , uzIntern , active , weigh ,
						barcode , typeId);
				int position = 1;
				for (Object item : recipeItems)
				{
					unnamed.RecipeItem2 line = (unnamed.RecipeItem2) item;
					productsDao.addLine(id , position++ , line.stockId , line.productId , line.quantity , line.note);
				}
				productsDao.saveAttributes(id , attributes);
				productsDao.savePicture(id , pictureFile);
				connection.commit();
			}
			catch (SQLException e)
			{
				rollback(e);
				return -1;
			}
		}
		productStore.reload();
		if (recipeItems.isEmpty())
		{
			productStore.updateRecipeItems(id , model);
		}
		notifyListeners(2);
		return id;
	}

	/** Deletes the lines of the product's recipe (the product stays); commits and tells event 2. */
	public void deleteRecipe(int productId)
	{
		productsDao.deleteRecipe(getRecipeId(productId));
		notifyListeners(2);
	}

	/** The recipe sheet of the product: name, code, price, lines, cost. */
	public String buildRecipeReport(int productId)
	{
		return new unnamed.RecipeExporter(productsDao).report(productId);
	}

	/** Shows the recipe sheet of the product in a window. */
	public void previewRecipe(int productId)
	{
		javax.swing.JTextArea text = new javax.swing.JTextArea(buildRecipeReport(productId) , 20 , 50);
		text.setEditable(false);
		text.setFont(new java.awt.Font(java.awt.Font.MONOSPACED , java.awt.Font.PLAIN , 14));
		javax.swing.JDialog dialog = new javax.swing.JDialog(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow() ,
				unnamed.Labels.previewReteta);
		dialog.add(new javax.swing.JScrollPane(text));
		dialog.pack();
		dialog.setLocationRelativeTo(dialog.getOwner());
		dialog.setVisible(true);
	}

	/** The recipes of the category to a file; its path, or null. */
	public String exportRecipe(int categoryId)
	{
		return new unnamed.RecipeExporter(productsDao).export(getRecipes(categoryId , -1) , null);
	}

	/** All the recipes to a file; its path, or null. */
	public String exportRecipes()
	{
		return exportRecipe(-1);
	}

	/** The recipes of these rows (RecipeItem) to a file; its path, or null. */
	public String exportToFile(Vector recipes)
	{
		return new unnamed.RecipeExporter(productsDao).export(recipes , null);
	}

	/** The products of the categories (ProductGroup) and items the filters accept, with their recipes, to a file; its path, or null. */
	public String exportFiltered(unnamed.ProductFilter groupFilter , unnamed.ItemFilter itemFilter , Vector groups , unnamed.ExportOptions options)
	{
		return new unnamed.RecipeExporter(productsDao).exportFiltered(groupFilter , itemFilter , groups , options);
	}

	/** The product's name, price and VAT rate (of its category's rubric, in percent). */
	public unnamed.ProductItem getVatCategory(int productId)
	{
		unnamed.ProductItem item = new unnamed.ProductItem();
		Product product = productStore.findProduct(productId);
		if (product != null)
		{
			item.name = product.getName();
			item.price = product.getPrice();
			unnamed.CategoryRecord category = productStore.getCategory(product.getIdCategorie());
			unnamed.TaxRecord tax = category == null ? null : unnamed.TaxRateManager.getInstance().getTax(category.taxGroupId);
			item.vat = tax == null ? 0 : tax.rate;
		}
		return item;
	}

	/** The key the item updates below take for the product: its id, or -1 for an unknown product. */
	public int findItemIndex(int productId)
	{
		return productStore.findProduct(productId) == null ? -1 : productId;
	}

	/** The product's sale price; commits, and tells event 2 when notify is true. */
	public void updateItemPrice(int itemIndex , double price , boolean notify)
	{
		try
		{
			productsDao.updatePrice(itemIndex , price);
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		if (notify)
		{
			notifyListeners(2);
		}
	}

	public void updateItemNote(int itemIndex , String note)
	{
		try
		{
			productsDao.updateNote(itemIndex , note);
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	public void setItemActive(int itemIndex , boolean active)
	{
		try
		{
			productsDao.updateActive(itemIndex , active);
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** The menus' statements. */
	public synchronized ro.ixsanix.restaurant.store.cl.ClDaoImpl getClDao()
	{
		if (clDao == null)
		{
			clDao = new ro.ixsanix.restaurant.store.cl.ClDaoImpl(transaction);
		}
		return clDao;
	}

	public Vector getMenus()
	{
		return getClDao().getMenus();
	}

	/** Event 12: the menus changed. */
	public static final int MENUS_EVENT = 12;

	/** A new menu (tells event 12); null when it could not be stored. */
	public unnamed.MenuRow createMenu(String name , double price , double vat)
	{
		unnamed.MenuRow menu = getClDao().createMenu(name , price , vat);
		notifyListeners(MENUS_EVENT);
		return menu;
	}

	/** Stores the menu's active flag, name, price and VAT (id is the menu's own id, as menuId); tells event 12. */
	public void updateMenu(int id , boolean active , int menuId , String name , double price , double vat)
	{
		getClDao().updateMenu(menuId , active , name , price , vat);
		notifyListeners(MENUS_EVENT);
	}

	/** Deletes the menu with its items; tells event 12. */
	public void deleteMenu(int menuId)
	{
		getClDao().deleteMenu(menuId);
		notifyListeners(MENUS_EVENT);
	}

	/** The menu's items (of one option, or all for -1). */
	public Vector getMenuItems(int menuId , int optionId)
	{
		return getClDao().getMenuItems(menuId , optionId);
	}

	public void addMenuItem(int menuId , int categoryId , int productId , int optionId , double price , double quantity)
	{
		getClDao().addMenuItem(menuId , categoryId , productId , optionId , price , quantity);
	}

	/** A product group's name as it is shown: the label, with the quantity in brackets when there is one. */
	public String formatGroupName(String label , int quantity)
	{
		return quantity > 0 ? label + " (" + quantity + ")" : label;
	}

	private void rollback(SQLException e)
	{
		Logger.logException(this , e);
		try
		{
			connection.rollback();
		}
		catch (SQLException e1)
		{
			Logger.logException(this , e1);
		}
	}

	// ---- prices report: sale prices, costs, deleting a product ----

	/** The sale price of the product sold by its recipe (restId: its id); commits, and tells event 2 when notify is true. */
	public void updatePrice(int restId , double price , boolean notify)
	{
		updateItemPrice(restId , price , false);
		productStore.reload();
		if (notify)
		{
			notifyListeners(2);
		}
	}

	/**
	 * Computes again the costs of the prices report's rows (ProductRow): a product sold from a stock
	 * takes the stock's cost, one sold by its recipe the recipe's cost (0 while a line has no cost),
	 * which is stored with it (one commit); each row's last cost and markup follow.
	 */
	public void calculateCosts(Vector targets)
	{
		Vector<unnamed.ProductRow> recipes = new Vector<unnamed.ProductRow>();
		for (Object item : targets)
		{
			unnamed.ProductRow row = (unnamed.ProductRow) item;
			if (row.stockId > 0)
			{
				row.lastCost = StockLogic.getInstance().getStockCost(row.stockId);
			}
			else
			{
				try
				{
					row.lastCost = computeRecipeCost(row.productId , new unnamed.MissingFieldsException() , null);
				}
				catch (unnamed.MissingFieldsException e)
				{
					row.lastCost = 0;
				}
				recipes.add(row);
			}
			row.markup = ComparatorUtil.markup(row.price , row.lastCost , row.tax);
		}
		synchronized (this)
		{
			try (PreparedStatement statement = connection.prepare("update products set cost = ? where id = ?"))
			{
				for (unnamed.ProductRow row : recipes)
				{
					statement.setDouble(1 , row.lastCost);
					statement.setInt(2 , row.productId);
					statement.execute();
				}
				connection.commit();
			}
			catch (SQLException e)
			{
				rollback(e);
			}
		}
	}

	/**
	 * Deletes the product of the prices report's row (the stock it is sold from stays); refused,
	 * with a message to the panel, while a promotion or a recipe (as an ingredient) uses it. true
	 * when it was deleted (event 2).
	 */
	public static boolean deleteProduct(unnamed.ProductRow row , java.awt.Component panel)
	{
		String promotions = "";
		for (unnamed.Promotion promotion : unnamed.PromotionManager.getInstance().getPromotions())
		{
			for (unnamed.PromotionItem item : promotion.items)
			{
				if (item.productId == row.productId)
				{
					promotions += promotion.getName() + " ";
					break;
				}
			}
		}
		if (promotions.length() > 0)
		{
			unnamed.Dialogs.showWarning(panel , unnamed.UiStrings.urmatoarelePromotiiFolosescAcestProdus + promotions , unnamed.UiStrings.nuPotContinua);
			return false;
		}
		RestLogic logic = getInstance();
		Product product = logic.productStore.findProduct(row.productId);
		if (product == null)
		{
			return false;
		}
		String recipes = "";
		String error = null;
		synchronized (logic)
		{
			try (PreparedStatement statement = logic.connection.prepare("select distinct p.name from recipe_lines r join products p on p.id = r.id_product "
					+ "where r.id_ingredient = ? order by p.name"))
			{
				statement.setInt(1 , row.productId);
				try (ResultSet rs = statement.executeQuery())
				{
					while (rs.next())
					{
						recipes += "\n" + rs.getString(1);
					}
				}
				if (recipes.length() == 0)
				{
					logic.productsDao.deleteProduct(product);
				}
				logic.connection.commit();
			}
			catch (SQLException e)
			{
				logic.rollback(e);
				error = e.getMessage();
			}
		}
		if (recipes.length() > 0 || error != null)
		{
			unnamed.Dialogs.showWarning(panel , error != null ? unnamed.Labels.operatieEsuata + ": " + error : "Produsul este folosit in retete:" + recipes ,
					unnamed.UiStrings.nuPotContinua);
			return false;
		}
		logic.productStore.reload();
		logic.notifyListeners(2);
		return true;
	}

	// ---- front office: the tables (locations), their orders and lines, sending and printing them,
	// ---- closing them with a fiscal receipt, serving orders, promotions, operators, vouchers ----

	/** Event announced when an order or its lines change (the tables' colours, the sale screen). */
	public static final int ORDERS_EVENT = 1801;

	/** Object event (ListenerRegistry) of an order closed (Incasare), handed the order. */
	public static final int ORDER_CLOSED_EVENT = 1802;

	/** The unit of work of the sale screen's statements (it is the program's connection). */
	public final DbConnection session = DatabaseSession.getInstance();

	/** The object events of a card reader (event 701 carries a card's code); null when none is attached. */
	public unnamed.ObjectListenerSupport listeners;

	/** The sale screen's options (settings). */
	public final Options options = new Options();

	private ro.ixsanix.restaurant.store.cl.SalesImpl sales;

	/** What the sale screen offers: isLoadEnabled (setting loadEnabled) is the cash load of the register. */
	public static final class Options
	{
		public boolean isLoadEnabled()
		{
			return unnamed.Settings.getInstance().getBoolean("loadEnabled" , false);
		}
	}

	public synchronized ro.ixsanix.restaurant.store.cl.SalesImpl getSales()
	{
		if (sales == null)
		{
			sales = new ro.ixsanix.restaurant.store.cl.SalesImpl(session);
		}
		return sales;
	}

	/** Adds a location (a room, type 0, the seats and details given); false when the name is taken by another room. */
	public boolean addLocation(String name , int seats , String details)
	{
		int id = addPlanRoom(name);
		if (id <= 0)
		{
			return false;
		}
		try (PreparedStatement update = connection.prepare("update locations set seats = ?, details = ? where id = ?"))
		{
			update.setInt(1 , seats);
			update.setString(2 , details == null ? "" : details);
			update.setInt(3 , id);
			update.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		notifyListeners(LOCATIONS_CHANGED);
		return true;
	}

	/** Adds a restaurant table (type 1) to the room with its seats, virtual flag and details; false when the room has one of that name. */
	public boolean addLocation(String name , int seats , boolean virtual , String details , int roomId)
	{
		LocationItem room = findLocation(roomId);
		return room != null && room.type == PLAN_ROOM && addPlanLocation(roomId , name , PLAN_TABLE , seats , virtual , details);
	}

	/** Removes the table, unless an order is open at it; false when it was not removed. */
	public synchronized boolean removeLocation(unnamed.ProductGroup table)
	{
		if (table == null || getOrder(table) != null)
		{
			return false;
		}
		try (PreparedStatement delete = connection.prepare("delete from locations where id = ? and type = ?"))
		{
			delete.setInt(1 , table.recordId);
			delete.setInt(2 , PLAN_TABLE);
			delete.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
		notifyListeners(LOCATIONS_CHANGED);
		return true;
	}

	/** The location (room or table) with this id, or null. */
	public LocationItem findLocation(int id)
	{
		for (Object item : getLocations(ALL_LOCATIONS))
		{
			if (((LocationItem) item).id == id)
			{
				return (LocationItem) item;
			}
		}
		return null;
	}

	/** The location with this id; an unknown id gives a location without a name. */
	public LocationItem getLocatie(int id)
	{
		LocationItem location = findLocation(id);
		if (location == null)
		{
			location = new LocationItem();
			location.id = id;
			location.name = "";
		}
		return location;
	}

	/**
	 * The restaurant tables of the room (all of them for a negative id) as the sale screens show
	 * them: recordId the table's id, label and name its name, locatieId its room, zone the room's
	 * name, number the table's name, operatorId the user of its open order.
	 */
	public Vector getTables(int roomId)
	{
		Vector<unnamed.ProductGroup> tables = new Vector<unnamed.ProductGroup>();
		Vector locations = getLocations(ALL_LOCATIONS);
		for (Object item : locations)
		{
			LocationItem location = (LocationItem) item;
			if (location.type == PLAN_TABLE && (roomId < 0 || location.parentId == roomId))
			{
				tables.add(table(location , locations));
			}
		}
		return tables;
	}

	/** The table with this id (see getTables); a table no longer there gives one without a name. */
	public unnamed.ProductGroup getProductGroup(int tableId)
	{
		Vector locations = getLocations(ALL_LOCATIONS);
		for (Object item : locations)
		{
			if (((LocationItem) item).id == tableId)
			{
				return table((LocationItem) item , locations);
			}
		}
		return table(getLocatie(tableId) , locations);
	}

	private unnamed.ProductGroup table(LocationItem location , Vector locations)
	{
		unnamed.ProductGroup table = new unnamed.ProductGroup(location.id , location.name , 0 , 0 , true , "");
		table.name = location.name;
		table.number = location.name;
		table.locatieId = location.parentId;
		table.zone = "";
		for (Object item : locations)
		{
			if (((LocationItem) item).id == location.parentId)
			{
				table.zone = ((LocationItem) item).name;
			}
		}
		ro.ixsanix.utils.Order order = getOrder(table);
		table.operatorId = order == null ? 0 : order.getUser();
		return table;
	}

	/** A table as printed: its room and its name. */
	public String formatTable(String zone , String number)
	{
		return zone == null || zone.isEmpty() ? number : zone + " - " + number;
	}

	/** The open order of the table, or null. */
	public synchronized ro.ixsanix.utils.Order getOrder(unnamed.ProductGroup table)
	{
		if (table == null)
		{
			return null;
		}
		try
		{
			ro.ixsanix.utils.Order order = getSales().findOpenOrder(table.recordId);
			session.commit();
			return order;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return null;
		}
	}

	/** The order with this id as stored now, or null. */
	public synchronized ro.ixsanix.utils.Order findOrder(int orderId)
	{
		try
		{
			ro.ixsanix.utils.Order order = getSales().getOrder(orderId);
			session.commit();
			return order;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return null;
		}
	}

	/** The table's open order, opened for the user when it has none; null when it could not be stored. */
	public ro.ixsanix.utils.Order createOrder(unnamed.ProductGroup table , unnamed.Agent waiter)
	{
		ro.ixsanix.utils.Order order;
		synchronized (this)
		{
			order = getOrder(table);
			if (order != null)
			{
				return order;
			}
			try
			{
				order = getSales().insertOrder(table.recordId , waiter == null ? 0 : waiter.id);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return null;
			}
		}
		notifyListeners(ORDERS_EVENT);
		return order;
	}

	/** Adds a line of the product at this price to the order; its id, or -1 when it could not be stored. */
	public int addSale(ro.ixsanix.utils.Order order , Product product , double quantity , double price , String modPreparare)
	{
		int id;
		synchronized (this)
		{
			try
			{
				id = getSales().insertLine(order.getId() , product.getId() , product.getName() , quantity , price , modPreparare);
				recalculateTotals(order);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return -1;
			}
		}
		notifyListeners(ORDERS_EVENT);
		return id;
	}

	/** Deletes the lines with these ids that were not sent to the kitchen; false when one of them was. */
	public boolean deleteSales(ro.ixsanix.utils.Order order , Vector<Integer> lineIds)
	{
		synchronized (this)
		{
			try
			{
				for (Integer lineId : lineIds)
				{
					unnamed.SaleLine line = getSales().getLine(lineId);
					if (line != null && line.sent)
					{
						session.rollback();
						return false;
					}
					getSales().deleteLine(lineId);
				}
				recalculateTotals(order);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return false;
			}
		}
		notifyListeners(ORDERS_EVENT);
		return true;
	}

	/** Sets the serving order (id of ordine_servire) of these lines. */
	public void setServire(Vector<Integer> lineIds , int servireId)
	{
		updateLines(lineIds , lineId -> getSales().setServire(lineId , servireId));
	}

	/** Sets the preparation mode of these lines. */
	public void setModPreparare(Vector<Integer> lineIds , String modPreparare)
	{
		updateLines(lineIds , lineId -> getSales().setModPreparare(lineId , modPreparare));
	}

	/** A change of one order line, stored in the unit of work of updateLines. */
	private interface LineUpdate
	{
		void apply(int lineId) throws SQLException;
	}

	/** Changes each of these lines in one unit of work, then tells the order listeners (nothing is kept when one fails). */
	private void updateLines(Vector<Integer> lineIds , LineUpdate update)
	{
		synchronized (this)
		{
			try
			{
				for (Integer lineId : lineIds)
				{
					update.apply(lineId);
				}
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		notifyListeners(ORDERS_EVENT);
	}

	/**
	 * The order's lines (SaleLine; their ids in selectedIds). With grouped, a line the finder
	 * matches to one already listed is added to it (its quantity and ids). servireId -1 takes the
	 * lines of every serving order.
	 */
	public synchronized Vector findOrderLinesById(int orderId , boolean grouped , int servireId , unnamed.ItemFinder finder)
	{
		Vector<unnamed.SaleLine> result = new Vector<unnamed.SaleLine>();
		try
		{
			for (unnamed.SaleLine line : getSales().getLines(orderId))
			{
				if (servireId != -1 && line.servireId != servireId)
				{
					continue;
				}
				int index = grouped ? finder.indexOf(line , result) : -1;
				if (index >= 0)
				{
					unnamed.SaleLine listed = result.get(index);
					listed.quantity += line.quantity;
					listed.value = ColumnWidths.formatAmount(listed.quantity * listed.price);
					listed.addSelectedId(line.id);
				}
				else
				{
					line.addSelectedId(line.id);
					result.add(line);
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return result;
	}

	/**
	 * The order's lines as the transfer dialog lists them (see findOrderLinesById): its quantity
	 * column shows price (+ total), so price holds the line's quantity.
	 */
	public Vector listSales(int orderId , boolean grouped , int servireId , unnamed.ItemFinder finder)
	{
		Vector lines = findOrderLinesById(orderId , grouped , servireId , finder);
		for (Object line : lines)
		{
			((unnamed.SaleLine) line).price = ((unnamed.SaleLine) line).quantity;
			((unnamed.SaleLine) line).total = 0;
		}
		return lines;
	}

	/**
	 * The lines of the order whose id is under "id_order_key" (see findOrderLinesById, finder
	 * IdentityFinder); with "client_pf", the client's history (see clientHistory).
	 */
	public Vector findOrderLines(Hashtable criteria , boolean grouped , int servireId)
	{
		if (criteria.get("client_pf") != null)
		{
			return clientHistory((ro.ixsanix.utils.Client) criteria.get("client_pf") , (Timestamp) criteria.get(unnamed.CriteriaKeys.dateFrom) ,
					(Timestamp) criteria.get(unnamed.CriteriaKeys.dateTo));
		}
		Object orderId = criteria.get("id_order_key");
		// the invoice takes all the order's lines, whatever their serving order
		return orderId == null ? new Vector() : findOrderLinesById(((Number) orderId).intValue() , grouped , -1 , new unnamed.IdentityFinder());
	}

	public Vector getOrderItems(Hashtable criteria , boolean grouped , int servireId)
	{
		return findOrderLines(criteria , grouped , servireId);
	}

	/**
	 * The lines of the client's orders opened in the period, oldest first, as the patient's history
	 * (HistoryTableModel) reads them: city the order's observation ("" for none), code its
	 * operator and table, altitude its total, createdDate its closing (null while open), street the
	 * product, score the quantity, latitude the price.
	 */
	public synchronized Vector clientHistory(ro.ixsanix.utils.Client client , Timestamp from , Timestamp to)
	{
		Vector<unnamed.AddressRecord> rows = new Vector<unnamed.AddressRecord>();
		try (PreparedStatement statement = session.prepare("select coalesce(o.details, '') as details, coalesce(a.name, '') as operator, coalesce(t.name, '') as masa, "
				+ "o.total, o.closed, l.name, l.quantity, l.price from orders o join order_lines l on l.id_order = o.id left join agents a on a.id = o.id_agent "
				+ "left join locations t on t.id = o.id_table where o.id_client = ? and o.opened between ? and ? order by o.opened, o.id, l.id"))
		{
			statement.setInt(1 , client.getId());
			statement.setTimestamp(2 , from);
			statement.setTimestamp(3 , to);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					unnamed.AddressRecord row = new unnamed.AddressRecord();
					row.city = rs.getString("details");
					row.code = rs.getString("operator") + "," + rs.getString("masa");
					row.altitude = rs.getDouble("total");
					row.createdDate = rs.getTimestamp("closed");
					row.street = rs.getString("name");
					row.score = rs.getDouble("quantity");
					row.latitude = rs.getDouble("price");
					rows.add(row);
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return rows;
	}

	/** Moves this quantity (all of it at most) of the sale line from the source table's order to the destination's, which is opened when it has none. */
	public void transfer(unnamed.ProductGroup source , unnamed.ProductGroup destination , unnamed.Sale sale , double quantity)
	{
		ro.ixsanix.utils.Order from = getOrder(source);
		ro.ixsanix.utils.Order to = createOrder(destination , getUser(from == null ? 0 : from.getUser()));
		if (from == null || to == null || quantity <= 0)
		{
			return;
		}
		String transferred;
		synchronized (this)
		{
			try
			{
				unnamed.SaleLine line = getSales().getLine(sale.id);
				if (line == null || line.orderId != from.getId())
				{
					session.rollback();
					return;
				}
				if (quantity >= line.quantity)
				{
					getSales().moveLine(line.id , to.getId());
				}
				else
				{
					getSales().setQuantity(line.id , line.quantity - quantity);
					int moved = getSales().insertLine(to.getId() , line.productId , line.product , quantity , line.price , line.label);
					if (line.sent)
					{
						getSales().markSent(moved);
					}
				}
				recalculateTotals(from);
				recalculateTotals(to);
				session.commit();
				transferred = "Transfer nota " + from.getId() + " la nota " + to.getId() + ": " + movedLine(line , Math.min(quantity , line.quantity));
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		unnamed.AgentManager.getInstance().logAction(session.getUserId() , transferred);
		notifyListeners(ORDERS_EVENT);
	}

	/** Moves the sale line (quantity: all of it at most; listSales gives it as the line's price) from the source table's order to the destination's. */
	public void moveSale(unnamed.ProductGroup source , unnamed.ProductGroup destination , unnamed.SaleLine sale , double quantity)
	{
		transfer(source , destination , sale , quantity);
	}

	/** Moves the sale line to the open order with this id (another client's order). */
	public void moveSale(unnamed.SaleLine sale , int orderId)
	{
		String transferred;
		synchronized (this)
		{
			try
			{
				unnamed.SaleLine line = getSales().getLine(sale.id);
				ro.ixsanix.utils.Order to = getSales().getOrder(orderId);
				if (line == null || to == null || to.getStopTime() != null)
				{
					session.rollback();
					return;
				}
				ro.ixsanix.utils.Order from = getSales().getOrder(line.orderId);
				getSales().moveLine(line.id , orderId);
				recalculateTotals(from);
				recalculateTotals(to);
				session.commit();
				transferred = "Transfer nota " + from.getId() + " la nota " + orderId + ": " + movedLine(line , line.quantity);
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		unnamed.AgentManager.getInstance().logAction(session.getUserId() , transferred);
		notifyListeners(ORDERS_EVENT);
	}

	/** The quantity of the line that moved, its product and value, as the user log gives them. */
	private static String movedLine(unnamed.SaleLine line , double quantity)
	{
		return ColumnWidths.formatQuantity(quantity) + " x " + line.product + " " + ColumnWidths.formatAmount(quantity * line.price);
	}

	/** The percent the order's promotion takes off: the value of its target for all products (0 without one). */
	private double discountPercent(ro.ixsanix.utils.Order order) throws SQLException
	{
		if (order.getIdPromotie() <= 0)
		{
			return 0;
		}
		try (PreparedStatement select = connection.prepare("select max(value) from promotion_items where id_promotion = ? and id_section is null and id_category is null and id_product is null"))
		{
			select.setInt(1 , order.getIdPromotie());
			try (ResultSet rs = select.executeQuery())
			{
				return rs.next() ? rs.getDouble(1) : 0;
			}
		}
	}

	/** The promotion percent still to come off the order's line prices: 0 once it is closed, its lines then holding their final prices. */
	public synchronized double discountPercent(int orderId)
	{
		try
		{
			ro.ixsanix.utils.Order order = getSales().getOrder(orderId);
			double percent = order == null || order.getStatus() == 3 ? 0 : discountPercent(order);
			session.commit();
			return percent;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return 0;
		}
	}

	/** Stores the order's discount and total (the lines at their price less the promotion's percent, each rounded to 2 decimals). */
	private void recalculateTotals(ro.ixsanix.utils.Order order) throws SQLException
	{
		double percent = discountPercent(order);
		double value = 0;
		double total = 0;
		for (unnamed.SaleLine line : getSales().getLines(order.getId()))
		{
			value += line.quantity * line.price;
			total += line.quantity * unnamed.MathUtils.round(line.price * (100 - percent) / 100 , 2);
		}
		total = unnamed.MathUtils.round(total , 2);
		getSales().setTotals(order.getId() , unnamed.MathUtils.round(value - total , 2) , total);
		order.setTotal(total);
	}

	/** Computes the order's discount and total again from its lines and promotion. */
	public void recalculate(ro.ixsanix.utils.Order order)
	{
		synchronized (this)
		{
			try
			{
				recalculateTotals(order);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		notifyListeners(ORDERS_EVENT);
	}

	/** What the order's promotion takes off (the lines of this serving order only, all of them for -1). */
	public synchronized double computeDiscount(ro.ixsanix.utils.Order order , int servireId)
	{
		try
		{
			double percent = discountPercent(order);
			double discount = 0;
			for (unnamed.SaleLine line : getSales().getLines(order.getId()))
			{
				if (servireId == -1 || line.servireId == servireId)
				{
					discount += line.quantity * (line.price - unnamed.MathUtils.round(line.price * (100 - percent) / 100 , 2));
				}
			}
			session.commit();
			return unnamed.MathUtils.round(discount , 2);
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return 0;
		}
	}

	/** The value of the order (its total; servireId -1: all its lines, else those of that serving order at their price). */
	public double calculateOrderValue(ro.ixsanix.utils.Order order , int servireId)
	{
		if (servireId == -1)
		{
			ro.ixsanix.utils.Order stored = findOrder(order.getId());
			return stored == null ? order.getTotal() : stored.getTotal();
		}
		double value = 0;
		for (Object line : findOrderLinesById(order.getId() , false , servireId , new unnamed.IdentityFinder()))
		{
			value += ((unnamed.SaleLine) line).quantity * ((unnamed.SaleLine) line).price;
		}
		return unnamed.MathUtils.round(value , 2);
	}

	/** The prizes possible: the names of the products of the client's promotions (those of its fidelity cards) that cost at most this value. */
	public synchronized Vector findPromotionProducts(int clientId , double value)
	{
		Vector<String> names = new Vector<String>();
		try (PreparedStatement select = connection.prepare("select distinct p.name from promotion_cards r join promotion_items i on i.id_promotion = r.id_promotion "
				+ "join products p on p.id = i.id_product where r.id_client = ? and r.id_client > 0 and p.price <= ? order by p.name"))
		{
			select.setInt(1 , clientId);
			select.setDouble(2 , value);
			try (ResultSet rs = select.executeQuery())
			{
				while (rs.next())
				{
					names.add(rs.getString(1));
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return names;
	}

	/** Stores the order's values (operator, client, promotion, flags, notes) as the order holds them. */
	public void updateOrder(ro.ixsanix.utils.Order order)
	{
		synchronized (this)
		{
			try
			{
				getSales().updateOrder(order);
				recalculateTotals(order);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		notifyListeners(ORDERS_EVENT);
	}

	/** Gives the order the client and the promotion (a fidelity card's or a code's). */
	public void applyPromotion(ro.ixsanix.utils.Order order , int clientId , int promotionId)
	{
		order.setIdClient(clientId);
		order.setIdPromotie(promotionId);
		updateOrder(order);
	}

	public void assignPromotion(ro.ixsanix.utils.Order order , int promotionId)
	{
		order.setIdPromotie(promotionId);
		updateOrder(order);
	}

	public void setOrderProtocol(ro.ixsanix.utils.Order order , boolean protocol)
	{
		order.setProtocol(protocol);
		updateOrder(order);
	}

	/** Gives the order to the client (unless it is being paid). */
	public void assignClient(ro.ixsanix.utils.Order order , int clientId , String details)
	{
		if (order == null || order.isLaPlata())
		{
			return;
		}
		order.setIdClient(clientId);
		updateOrder(order);
	}

	/** The users who take orders (role 1, waiters) and may log in. */
	public Vector getOperators()
	{
		Vector<unnamed.Agent> operators = new Vector<unnamed.Agent>();
		for (Object agent : unnamed.AgentManager.getInstance().findUsers(1 , null))
		{
			if (((unnamed.Agent) agent).active)
			{
				operators.add((unnamed.Agent) agent);
			}
		}
		return operators;
	}

	/** The order passes to this user (an id of 0 or less changes nothing). */
	public void assignOperator(int agentId , ro.ixsanix.utils.Order order)
	{
		if (agentId <= 0 || order == null)
		{
			return;
		}
		order.setUser(agentId);
		updateOrder(order);
		unnamed.AgentManager.getInstance().logAction(session.getUserId() , "Transfer nota " + order.getId() + " " + ColumnWidths.formatAmount(order.getTotal()) + " la "
				+ getUser(agentId).name);
	}

	/** The user with this id (with role); an unknown id gives a user without a name and role 0. */
	public unnamed.Agent getUser(int agentId)
	{
		for (Object agent : unnamed.AgentManager.getInstance().findUsers(-1 , null))
		{
			if (((unnamed.Agent) agent).id == agentId)
			{
				return (unnamed.Agent) agent;
			}
		}
		unnamed.Agent unknown = new unnamed.Agent();
		unknown.id = agentId;
		unknown.name = "";
		return unknown;
	}

	/** The serving orders (OrdineServire) in the order they were added. */
	public synchronized Vector getOrdineServire()
	{
		Vector rows = new Vector();
		try
		{
			rows = getSales().getOrdineServire();
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return rows;
	}

	/** Renames the serving order; tells event 9. */
	public void saveOrdineServire(unnamed.OrdineServire servire)
	{
		synchronized (this)
		{
			try
			{
				getSales().renameOrdineServire(servire.id , servire.label);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		notifyListeners(9);
	}

	/** The entry's text becomes the name of the serving order whose id is its kind. */
	public void saveOrdineServire(unnamed.DatedEntry entry)
	{
		unnamed.OrdineServire servire = new unnamed.OrdineServire();
		servire.id = entry.kind;
		servire.label = entry.text;
		saveOrdineServire(servire);
	}

	/** Cash put into the register: recorded, and given to the fiscal device when there is one. */
	public boolean addCredit(double amount , String label)
	{
		if (amount <= 0)
		{
			return false;
		}
		if (fiscalDevice != null && !fiscalDevice.cashIn(amount , label))
		{
			return false;
		}
		synchronized (this)
		{
			try (PreparedStatement insert = connection.prepare("insert into cash_loads (amount, label) values (?, ?)"))
			{
				insert.setDouble(1 , amount);
				insert.setString(2 , label);
				insert.execute();
				connection.commit();
				return true;
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return false;
			}
		}
	}

	/** The voucher of this code, or null. */
	public unnamed.Voucher findVoucher(String code)
	{
		return getClDao().findVoucher(code);
	}

	/** Issues a voucher of this value and prints it (its code as a bar code); null when it could not be stored. */
	public unnamed.Voucher createVoucher(double value)
	{
		unnamed.Voucher voucher = getClDao().createVoucher(value);
		if (voucher != null)
		{
			java.util.Hashtable<String, Object> values = new java.util.Hashtable<String, Object>();
			values.put("titlu" , "VOUCHER " + ColumnWidths.formatAmount(value));
			values.put("masa" , "");
			values.put("ospatar" , "");
			values.put("data" , ro.prinezo.utils.noarch.Formatters.DATE_AND_TIME_FORMAT.format(new java.util.Date()));
			values.put("discount" , "");
			values.put("total" , ColumnWidths.formatAmount(value));
			values.put("protocol" , voucher.uniqueId.toString());
			values.put("numar" , voucher.reference);
			printText(renderTemplate("nota.xml" , "nota_linie.xml" , values , new Vector()) , ReportManager.REPORT_PRINTER);
		}
		return voucher;
	}

	/**
	 * Sends the lines of the order not sent yet to the kitchen: each printer (Administrare >
	 * Imprimante) gets a ticket (template comanda.xml) of the lines of the products routed to it,
	 * printer 2 those routed to none; the lines are then marked sent.
	 */
	public void sendOrder(ro.ixsanix.utils.Order order , unnamed.ProductGroup table)
	{
		if (order == null)
		{
			return;
		}
		java.util.TreeMap<Integer, Vector<unnamed.OrderLine>> tickets = new java.util.TreeMap<Integer, Vector<unnamed.OrderLine>>();
		double sent = 0;
		synchronized (this)
		{
			try
			{
				java.util.Hashtable<Integer, Integer> routes = new java.util.Hashtable<Integer, Integer>();
				try (PreparedStatement select = connection.prepare("select product_id, min(printer_id) from printer_products group by product_id");
						ResultSet rs = select.executeQuery())
				{
					while (rs.next())
					{
						routes.put(rs.getInt(1) , rs.getInt(2));
					}
				}
				for (unnamed.SaleLine line : getSales().getLines(order.getId()))
				{
					if (line.sent)
					{
						continue;
					}
					unnamed.OrderLine ticketLine = new unnamed.OrderLine();
					ticketLine.id = line.id;
					ticketLine.orderId = order.getId();
					ticketLine.name = line.product;
					ticketLine.quantity = line.quantity;
					ticketLine.price = line.price;
					ticketLine.note = line.label;
					ticketLine.product = ColumnWidths.formatQuantity(line.quantity) + " x " + line.product
							+ (line.label == null || line.label.isEmpty() ? "" : " (" + line.label + ")");
					ticketLine.value = ColumnWidths.formatAmount(line.quantity * line.price);
					tickets.computeIfAbsent(routes.getOrDefault(line.productId , 2) , k -> new Vector<unnamed.OrderLine>()).add(ticketLine);
					getSales().markSent(line.id);
					sent += line.quantity * line.price;
				}
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		for (java.util.Map.Entry<Integer, Vector<unnamed.OrderLine>> ticket : tickets.entrySet())
		{
			printText(renderTemplate("comanda.xml" , "comanda_linie.xml" , noteValues(order , table , "COMANDA") , ticket.getValue()) , ticket.getKey());
		}
		if (!tickets.isEmpty())
		{
			unnamed.AgentManager.getInstance().logAction(session.getUserId() , "Bon marcaj nota " + order.getId() + " " + ColumnWidths.formatAmount(sent));
		}
		notifyListeners(ORDERS_EVENT);
	}

	/**
	 * Prints the note of the order (template nota.xml) on the printer of the table's room, else on
	 * the reports printer; the order is then being paid (its promotion, client and operator stay).
	 */
	public void printOrder(ro.ixsanix.utils.Order order , unnamed.ProductGroup table)
	{
		if (order == null)
		{
			return;
		}
		recalculate(order);
		printText(buildNote(order , table , "NOTA DE PLATA") , notePrinter(table));
		order.setLaPlata(true);
		updateOrder(order);
		unnamed.AgentManager.getInstance().logAction(session.getUserId() , "Nota " + order.getId() + " " + ColumnWidths.formatAmount(order.getTotal()));
	}

	/** Prints the note of a closed order again. */
	public void reprintOrder(ro.ixsanix.utils.Order order , unnamed.ProductGroup table)
	{
		printText(buildNote(order , table , "DUPLICAT NOTA " + order.getId()) , notePrinter(table));
		unnamed.AgentManager.getInstance().logAction(session.getUserId() , "Retiparire nota " + order.getId() + " " + ColumnWidths.formatAmount(order.getTotal()));
	}

	/** Adds a payment (its amount and how it was paid) to the order; what has been paid of it now, or -1 when it could not be stored. */
	public synchronized double addPayment(ro.ixsanix.utils.Order order , double amount , String details)
	{
		try
		{
			double paid = getSales().addPaid(order.getId() , amount , details);
			session.commit();
			return paid;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return -1;
		}
	}

	/**
	 * Closes the order: its lines take the price after the promotion, the fiscal device prints
	 * the receipt of its lines (equal lines together; the note is printed where there is none),
	 * and the order is stored as closed. The receipt's number (0 without a fiscal device), or -1
	 * when the order is empty or the receipt was not printed.
	 */
	public int closeOrder(ro.ixsanix.utils.Order order , unnamed.ProductGroup table)
	{
		Vector<unnamed.SaleLine> lines;
		synchronized (this)
		{
			try
			{
				recalculateTotals(order);
				getSales().setFinalPrices(order.getId() , discountPercent(order));
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return -1;
			}
		}
		lines = findOrderLinesById(order.getId() , true , -1 , new unnamed.IdentityFinder());
		if (lines.isEmpty())
		{
			return -1;
		}
		for (unnamed.SaleLine line : lines)
		{
			Product product = productStore.getProduct(line.productId);
			line.product = product == null ? line.product.toUpperCase() : product.getNumeCasa().toUpperCase();
		}
		int receipt = 0;
		if (fiscalDevice != null)
		{
			receipt = fiscalDevice.printReceipt(lines , order.getTotal() , unnamed.EcrLauncher.receiptListener(order , table));
			if (receipt < 0)
			{
				return -1;
			}
		}
		else
		{
			printText(buildNote(order , table , "NOTA DE PLATA") , notePrinter(table));
		}
		synchronized (this)
		{
			try
			{
				getSales().close(order.getId() , DateUtils.now() , receipt);
				createAnalyses(order);
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return -1;
			}
		}
		order.setLaPlata(true);
		order.setStatus(3);
		unnamed.AgentManager.getInstance().logAction(session.getUserId() , "Incasat nota " + order.getId() + " " + ColumnWidths.formatAmount(order.getTotal()));
		notifyListeners(ORDERS_EVENT);
		unnamed.ListenerRegistry.getInstance().notifyObjectListeners(ORDER_CLOSED_EVENT , order);
		return receipt;
	}

	/** The orders closed last (at most count of them), latest first. */
	public synchronized Vector getRecentOrders(int count)
	{
		Vector orders = new Vector();
		try
		{
			orders = getSales().getClosedOrders(3 , null , null , count);
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return orders;
	}

	/** The orders of this status closed between START_DATE and END_DATE (either may be missing or null) as bills. */
	public synchronized Vector findBills(Hashtable criteria , int status)
	{
		Vector<unnamed.Bill> bills = new Vector<unnamed.Bill>();
		try
		{
			Object from = criteria.get(unnamed.CriteriaKeys.START_DATE);
			Object to = criteria.get(unnamed.CriteriaKeys.END_DATE);
			for (ro.ixsanix.utils.Order order : getSales().getClosedOrders(status , from == null ? null : new Timestamp(((java.util.Date) from).getTime()) ,
					to == null ? null : new Timestamp(((java.util.Date) to).getTime()) , Integer.MAX_VALUE))
			{
				unnamed.Bill bill = new unnamed.Bill();
				bill.id = order.getId();
				LocationItem table = findLocation(order.getTable());
				bill.label = (table == null ? "" : table.name + " ") + order.getId();
				bills.add(bill);
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return bills;
	}

	/** The lines of the closed order (see findOrderLinesById) with the price charged. */
	public Vector getBillItems(int billId , boolean grouped , int servireId , unnamed.BillItemOptions options , int status)
	{
		Vector<unnamed.BillItem> items = new Vector<unnamed.BillItem>();
		for (Object item : findOrderLinesById(billId , grouped , servireId , new unnamed.IdentityFinder()))
		{
			unnamed.SaleLine line = (unnamed.SaleLine) item;
			unnamed.BillItem billItem = new unnamed.BillItem();
			billItem.productId = line.productId;
			billItem.quantity = line.quantity;
			billItem.price = line.price;
			items.add(billItem);
		}
		return items;
	}

	/** The value of the lines (BillItem): quantity by price, rounded to 2 decimals. */
	public static double computeTotal(Vector items)
	{
		double total = 0;
		for (Object item : items)
		{
			total += ((unnamed.BillItem) item).quantity * ((unnamed.BillItem) item).price;
		}
		return unnamed.MathUtils.round(total , 2);
	}

	private java.util.Hashtable<String, Object> noteValues(ro.ixsanix.utils.Order order , unnamed.ProductGroup table , String title)
	{
		java.util.Hashtable<String, Object> values = new java.util.Hashtable<String, Object>();
		values.put("titlu" , title);
		values.put("numar" , String.valueOf(order.getId()));
		values.put("masa" , table == null ? "" : formatTable(table.zone , table.number));
		values.put("ospatar" , getUser(order.getUser()).name);
		values.put("data" , ro.prinezo.utils.noarch.Formatters.DATE_AND_TIME_FORMAT.format(new java.util.Date()));
		values.put("protocol" , order.isProtocol() ? "PROTOCOL" : "");
		return values;
	}

	private String buildNote(ro.ixsanix.utils.Order order , unnamed.ProductGroup table , String title)
	{
		return buildNote(order , noteValues(order , table , title));
	}

	private String buildNote(ro.ixsanix.utils.Order order , java.util.Hashtable<String, Object> values)
	{
		Vector lines = findOrderLinesById(order.getId() , true , -1 , new unnamed.IdentityFinder());
		for (Object item : lines)
		{
			unnamed.SaleLine line = (unnamed.SaleLine) item;
			line.product = ColumnWidths.formatQuantity(line.quantity) + " x " + line.product;
		}
		ro.ixsanix.utils.Order stored = findOrder(order.getId());
		values.put("discount" , ColumnWidths.formatAmount(computeDiscount(order , -1)));
		values.put("total" , ColumnWidths.formatAmount(stored == null ? order.getTotal() : stored.getTotal()));
		return renderTemplate("nota.xml" , "nota_linie.xml" , values , lines);
	}

	/** The printer of the table's room (Administrare > Imprimante, locations), else the reports printer. */
	private synchronized int notePrinter(unnamed.ProductGroup table)
	{
		if (table == null)
		{
			return ReportManager.REPORT_PRINTER;
		}
		try (PreparedStatement select = connection.prepare("select min(printer_id) from printer_locations where location_id in (?, ?)"))
		{
			select.setInt(1 , table.locatieId);
			select.setInt(2 , table.recordId);
			int printer = ReportManager.REPORT_PRINTER;
			try (ResultSet rs = select.executeQuery())
			{
				if (rs.next() && rs.getObject(1) != null)
				{
					printer = rs.getInt(1);
				}
			}
			connection.commit();
			return printer;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return ReportManager.REPORT_PRINTER;
		}
	}

	private void printText(String text , int printerId)
	{
		try
		{
			ReportManager.getInstance().print(text , printerId);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
	}

	/**
	 * The text of a printed template (resources templates/): the values fill its info elements,
	 * each item (SaleLine under sales, OrderLine under comenzi) fills the line template once; the
	 * cutter and the bar code (%%content%%) are the settings printer.cutter and printer.barcode.
	 */
	public String renderTemplate(String template , String lineTemplate , java.util.Map<String, Object> values , Vector items)
	{
		try
		{
			javax.xml.parsers.SAXParserFactory factory = javax.xml.parsers.SAXParserFactory.newInstance();
			String cutter = unnamed.Settings.getInstance().get("printer.cutter" , "\u001Bm");
			String barcode = unnamed.Settings.getInstance().get("printer.barcode" , "\u001Dk\u0004%%content%%\u0000");
			org.xml.sax.XMLReader lineReader = factory.newSAXParser().getXMLReader();
			unnamed.ReceiptXmlHandler lineHandler = new unnamed.ReceiptXmlHandler(null , null , null , null , null , cutter , barcode);
			lineReader.setContentHandler(lineHandler);
			org.xml.sax.XMLReader reader = factory.newSAXParser().getXMLReader();
			unnamed.ReceiptXmlHandler handler = new unnamed.ReceiptXmlHandler(values , items , lineReader , lineHandler ,
					RestLogic.class.getResource("/templates/" + lineTemplate).toString() , cutter , barcode);
			reader.setContentHandler(handler);
			reader.parse(RestLogic.class.getResource("/templates/" + template).toString());
			return handler.output.toString();
		}
		catch (IOException | org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e)
		{
			Logger.logException(this , e);
			return "";
		}
	}

	/** The tables' orders for the PDA days: the users with their PDA and the tables with their days (see ClDaoImpl). */
	public Vector getPdaUsers()
	{
		return getClDao().getPdaUsers();
	}

	public Vector getTableDays(int dayCount)
	{
		return getClDao().getTableDays(dayCount);
	}

	/** The menu items offered as choices when this product (a menu option) is sold. */
	public Vector getOptionItems(int productId)
	{
		return getClDao().getOptionItems(productId);
	}

	// ---- deliveries: delivery orders (orders.livrare) with the address they go to, the deliveries
	// page's list, their delivery notes and the deliveries report ----

	/** The value of the order (see calculateOrderValue); the deliveries page's name for it. */
	public double calculateTotal(ro.ixsanix.utils.Order order , int servireId)
	{
		return calculateOrderValue(order , servireId);
	}

	/**
	 * Stores a delivery order at this table (0: none) for the user (null: none), the client (0:
	 * none), the address it goes to, its notes, the id the online order service gave it (null for
	 * one taken here) and when it must arrive (null: as soon as possible), with its lines (SaleLine:
	 * productId, product, quantity, price), in one unit of work; the order, or null when it could
	 * not be stored.
	 */
	public ro.ixsanix.utils.Order createDeliveryOrder(int tableId , unnamed.Agent user , int clientId , String address , String details ,
			String externalId , Timestamp deliveryTime , Vector lines)
	{
		ro.ixsanix.utils.Order order;
		synchronized (this)
		{
			try (PreparedStatement delivery = connection.prepare("update orders set livrare = true, adresa_livrare = ?, external_id = ?, delivery_time = ? where id = ?"))
			{
				order = getSales().insertOrder(tableId , user == null ? 0 : user.id);
				order.setIdClient(clientId);
				order.setDetalii(details);
				getSales().updateOrder(order);
				delivery.setString(1 , address);
				delivery.setString(2 , externalId);
				delivery.setTimestamp(3 , deliveryTime);
				delivery.setInt(4 , order.getId());
				delivery.execute();
				for (Object item : lines)
				{
					unnamed.SaleLine line = (unnamed.SaleLine) item;
					getSales().insertLine(order.getId() , line.productId , line.product , line.quantity , line.price , "");
				}
				recalculateTotals(order);
				order = getSales().getOrder(order.getId());
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return null;
			}
		}
		notifyListeners(ORDERS_EVENT);
		return order;
	}

	/**
	 * The open delivery orders and the open orders of these tables, of this user only (all users'
	 * for a negative id), the oldest first.
	 */
	public synchronized Vector<ro.ixsanix.utils.Order> getDeliveryOrders(Vector<Integer> tableIds , int userId)
	{
		Vector<ro.ixsanix.utils.Order> orders = new Vector<ro.ixsanix.utils.Order>();
		try (PreparedStatement select = connection.prepare("select id from orders where closed is null and (livrare or id_table = any(?)) "
				+ "and (? < 0 or id_agent = ?) order by opened, id"))
		{
			select.setArray(1 , connection.connection.createArrayOf("integer" , tableIds.toArray()));
			select.setInt(2 , userId);
			select.setInt(3 , userId);
			for (int id : ids(select))
			{
				orders.add(getSales().getOrder(id));
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return orders;
	}

	/** The order the online order service gave this id, or null. */
	public synchronized ro.ixsanix.utils.Order findDeliveryOrder(String externalId)
	{
		try (PreparedStatement select = connection.prepare("select id from orders where external_id = ? order by id limit 1"))
		{
			select.setString(1 , externalId);
			Vector<Integer> found = ids(select);
			ro.ixsanix.utils.Order order = found.isEmpty() ? null : getSales().getOrder(found.get(0));
			session.commit();
			return order;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return null;
		}
	}

	private static Vector<Integer> ids(PreparedStatement select) throws SQLException
	{
		Vector<Integer> ids = new Vector<Integer>();
		try (ResultSet rs = select.executeQuery())
		{
			while (rs.next())
			{
				ids.add(rs.getInt(1));
			}
		}
		return ids;
	}

	/** The delivery notes (or invoices) of these orders are printed. */
	public void markPrinted(Vector orders)
	{
		synchronized (this)
		{
			try (PreparedStatement update = connection.prepare("update orders set printed = true where id = ?"))
			{
				for (Object order : orders)
				{
					update.setInt(1 , ((ro.ixsanix.utils.Order) order).getId());
					update.execute();
					((ro.ixsanix.utils.Order) order).setPrinted(true);
				}
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return;
			}
		}
		notifyListeners(ORDERS_EVENT);
	}

	/**
	 * Prints the delivery note of the order (template livrare.xml: the note with the client, the
	 * phone, the address and the notes) where the note of its table prints; the order is then
	 * being paid and its note printed.
	 */
	public void printDelivery(ro.ixsanix.utils.Order order)
	{
		recalculate(order);
		unnamed.ProductGroup table = getProductGroup(order.getTable());
		java.util.Hashtable<String, Object> values = noteValues(order , table , "LIVRARE " + order.getId());
		ro.ixsanix.utils.Client client = unnamed.GroupManager.getInstance().getClient(order.getIdClient());
		values.put("client" , client == null ? "" : client.toString());
		values.put("telefon" , client == null || client.getTelefoaneShort(" ") == null ? "" : client.getTelefoaneShort(" "));
		String address = order.getAdresaLivrare() == null ? "" : order.getAdresaLivrare();
		values.put("adresa" , address);
		if (address.length() > 40)
		{
			values.put("adresa2" , address.substring(40));
		}
		values.put("detalii" , order.getDetalii() == null ? "" : order.getDetalii());
		Vector lines = findOrderLinesById(order.getId() , true , -1 , new unnamed.IdentityFinder());
		for (Object item : lines)
		{
			unnamed.SaleLine line = (unnamed.SaleLine) item;
			line.product = ColumnWidths.formatQuantity(line.quantity) + " x " + line.product;
		}
		values.put("total" , ColumnWidths.formatAmount(calculateOrderValue(order , -1)));
		printText(renderTemplate("livrare.xml" , "nota_linie.xml" , values , lines) , notePrinter(table));
		order.setLaPlata(true);
		updateOrder(order);
		Vector<ro.ixsanix.utils.Order> printed = new Vector<ro.ixsanix.utils.Order>();
		printed.add(order);
		markPrinted(printed);
	}

	/**
	 * Prints the deliveries report, copies times on the reports printer: the delivery orders taken
	 * today, of every user when privileged, else only the agent's own; each with its time, client,
	 * address and value, then their number and total (nothing for a user neither privileged nor
	 * allowed, other). The text printed.
	 */
	public String printReport(int copies , unnamed.Agent agent , java.awt.Component panel , boolean privileged , boolean other) throws SQLException
	{
		if (!privileged && !other)
		{
			return "";
		}
		Vector<ro.ixsanix.utils.Order> orders = new Vector<ro.ixsanix.utils.Order>();
		synchronized (this)
		{
			try (PreparedStatement select = connection.prepare("select id from orders where livrare and opened >= ? and (? or id_agent = ?) order by opened, id"))
			{
				select.setTimestamp(1 , DateUtils.today());
				select.setBoolean(2 , privileged);
				select.setInt(3 , agent.id);
				for (int id : ids(select))
				{
					orders.add(getSales().getOrder(id));
				}
				session.commit();
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				throw e;
			}
		}
		StringBuilder text = new StringBuilder("RAPORT LIVRARI\n");
		text.append("Data: ").append(ro.prinezo.utils.noarch.Formatters.DATE_AND_TIME_FORMAT.format(new java.util.Date())).append('\n');
		text.append("Utilizator: ").append(agent.name).append(privileged ? " (toate comenzile)" : "").append('\n');
		text.append("----------------------------------------\n");
		double total = 0;
		for (ro.ixsanix.utils.Order order : orders)
		{
			ro.ixsanix.utils.Client client = unnamed.GroupManager.getInstance().getClient(order.getIdClient());
			text.append(String.format("%-6s %5s %-16.16s %10s%n" , order.getId() , ro.prinezo.utils.noarch.Formatters.TIME_FORMAT.format(new java.util.Date(order.getStartTime())) ,
					client == null ? "" : client.toString() , ColumnWidths.formatAmount(order.getTotal())));
			text.append("       ").append(order.getAdresaLivrare() == null ? "" : order.getAdresaLivrare()).append('\n');
			total += order.getTotal();
		}
		text.append("----------------------------------------\n");
		text.append("Comenzi: ").append(orders.size()).append('\n');
		text.append(String.format("TOTAL %34s%n" , ColumnWidths.formatAmount(unnamed.MathUtils.round(total , 2))));
		for (int i = 0; i < copies; i++)
		{
			printText(text.toString() , ReportManager.REPORT_PRINTER);
		}
		return text.toString();
	}

	// ---- production: the products made by their recipes in a warehouse (tables productie,
	// ---- productie_lines), the production report, the ingredients of a production ----

	/** The products in name order: all of them, or only those sold by their recipe when recipesOnly. */
	public synchronized Vector getProducts(boolean recipesOnly)
	{
		Vector<Product> found = new Vector<Product>();
		try (PreparedStatement statement = connection.prepare("select id from products where (not ? or id_stock is null) order by name, id"))
		{
			statement.setBoolean(1 , recipesOnly);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					Product product = productStore.findProduct(rs.getInt(1));
					if (product != null)
					{
						found.add(product);
					}
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return found;
	}

	/** The product is sold by a recipe that has lines. */
	public synchronized boolean hasRecipe(int productId)
	{
		try
		{
			boolean found = productionNumber("select count(*) from recipe_lines r join products p on p.id = r.id_product where p.id = ? and p.id_stock is null" ,
					productId) > 0;
			connection.commit();
			return found;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
	}

	public double getSalePrice(int productId)
	{
		return getProductPrice(productId);
	}

	/** The unit the product is sold in: its stock's unit, buc for a product sold by its recipe. */
	public synchronized String getUnit(int productId)
	{
		try (PreparedStatement statement = connection.prepare("select u.name from products p left join stocks s on s.id = p.id_stock "
				+ "left join units u on u.id = s.id_unit where p.id = ?"))
		{
			statement.setInt(1 , productId);
			String unit = null;
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					unit = rs.getString(1);
				}
			}
			connection.commit();
			return unit == null ? unnamed.UiStrings.buc : unit;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return unnamed.UiStrings.buc;
		}
	}

	/** Stores a production of the lines (ProductionLine) in the warehouse at that time, numbered after the last one; the caller commits. */
	public synchronized void insertProductie(Vector lines , int warehouseId , Timestamp date) throws SQLException
	{
		if (lines.isEmpty())
		{
			throw new SQLException("Productia nu are produse");
		}
		int number = (int) productionNumber("select coalesce(max(doc_number), 0) + 1 from productie");
		unnamed.Agent user = ro.ixsanix.utils.users.gui.AdministrationPanel.currentUser;
		int id = (int) productionNumber("insert into productie (doc_number, id_store, produced, id_user) values (?, ?, ?, ?) returning id" , number ,
				warehouseId , date , user == null ? 0 : user.id);
		insertProductionLines(id , lines);
	}

	/** Stores the production's warehouse, time and lines (committed); false, after showing why, when it could not be. */
	public synchronized boolean updateProductie(int productieId , int warehouseId , int documentId , Timestamp date , Vector lines , java.awt.Component parent)
	{
		try
		{
			if (lines.isEmpty())
			{
				throw new SQLException("Productia nu are produse");
			}
			if (productionNumber("update productie set id_store = ?, produced = ? where id = ? and doc_number = ? returning id" , warehouseId , date ,
					productieId , documentId) == 0)
			{
				throw new SQLException("Productia nr " + documentId + " nu mai exista");
			}
			productionUpdate("delete from productie_lines where id_productie = ?" , productieId);
			insertProductionLines(productieId , lines);
			connection.commit();
			return true;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			unnamed.Dialogs.showError(parent , unnamed.Labels.operatieEsuata + ": " + e.getMessage() , unnamed.Labels.eroare);
			return false;
		}
	}

	/** Deletes the production (committed); a failure is shown. */
	public synchronized void deleteProductie(int productieId , java.awt.Component parent , int documentId)
	{
		try
		{
			productionUpdate("delete from productie where id = ? and doc_number = ?" , productieId , documentId);
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			unnamed.Dialogs.showError(parent , unnamed.Labels.operatieEsuata + ": " + e.getMessage() , unnamed.Labels.eroare);
		}
	}

	/** The lines (ProductionLine) of the production. */
	public synchronized Vector getProductionLines(int productionId)
	{
		Vector<unnamed.ProductionLine> lines = new Vector<unnamed.ProductionLine>();
		try (PreparedStatement statement = connection.prepare("select name, unit, quantity, value from productie_lines where id_productie = ? order by id"))
		{
			statement.setInt(1 , productionId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					unnamed.ProductionLine line = new unnamed.ProductionLine();
					line.name = rs.getString("name");
					line.unit = rs.getString("unit");
					line.quantity = rs.getDouble("quantity");
					line.value = rs.getDouble("value");
					lines.add(line);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return lines;
	}

	/** The lines (ProductionRecord) of the productions made between the two times, in the order they were made. */
	public synchronized Vector getProductionReport(java.util.Date from , java.util.Date to)
	{
		Vector<unnamed.ProductionRecord> records = new Vector<unnamed.ProductionRecord>();
		try (PreparedStatement statement = connection.prepare("select p.id, p.doc_number, p.id_store, p.produced, l.name, l.unit, l.quantity, l.value "
				+ "from productie p join productie_lines l on l.id_productie = p.id where p.produced >= ? and p.produced <= ? order by p.produced, p.id, l.id"))
		{
			statement.setTimestamp(1 , new Timestamp(from.getTime()));
			statement.setTimestamp(2 , new Timestamp(to.getTime()));
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					unnamed.ProductionRecord record = new unnamed.ProductionRecord();
					record.productionId = rs.getInt("id");
					record.productieId = record.productionId;
					record.documentId = rs.getInt("doc_number");
					record.id = record.documentId;
					record.warehouseId = rs.getInt("id_store");
					record.date = rs.getTimestamp("produced");
					record.name = rs.getString("name");
					record.unit = rs.getString("unit");
					record.quantity = rs.getDouble("quantity");
					record.total = rs.getDouble("value");
					record.unitPrice = record.quantity == 0 ? 0 : record.total / record.quantity;
					records.add(record);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return records;
	}

	/**
	 * The consumption note lines (StockTransferItem, at the stocks' cost) of the ingredients the
	 * production lines use: each product's recipe lines times the quantity made, a product line of a
	 * recipe by that product's own recipe, or its stock; one line a stock.
	 */
	public synchronized Vector toBonConsumItems(Vector lines , unnamed.Agent user)
	{
		java.util.LinkedHashMap<Integer, ro.ixsanix.stocks.StockTransferItem> items = new java.util.LinkedHashMap<Integer, ro.ixsanix.stocks.StockTransferItem>();
		try
		{
			for (Object element : lines)
			{
				unnamed.ProductionLine line = (unnamed.ProductionLine) element;
				Product product = productStore.findProductByName(line.name);
				if (product != null)
				{
					addIngredients(items , product.getId() , line.quantity , 0);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return new Vector<ro.ixsanix.stocks.StockTransferItem>(items.values());
	}

	private void addIngredients(java.util.Map<Integer, ro.ixsanix.stocks.StockTransferItem> items , int productId , double quantity , int depth)
			throws SQLException
	{
		int stockId = (int) productionNumber("select coalesce(max(id_stock), 0) from products where id = ?" , productId);
		if (stockId > 0)
		{
			addStockIngredient(items , stockId , quantity);
			return;
		}
		// a recipe that holds itself, through its products, stops here
		if (depth > 10)
		{
			return;
		}
		for (Object element : productsDao.getRecipeLines(productId))
		{
			unnamed.StockLine line = (unnamed.StockLine) element;
			if (line.stock > 0)
			{
				addStockIngredient(items , line.stock , line.quantity * quantity);
			}
			else if (line.product > 0)
			{
				addIngredients(items , line.product , line.quantity * quantity , depth + 1);
			}
		}
	}

	private void addStockIngredient(java.util.Map<Integer, ro.ixsanix.stocks.StockTransferItem> items , int stockId , double quantity) throws SQLException
	{
		ro.ixsanix.stocks.StockTransferItem item = items.get(stockId);
		if (item == null)
		{
			item = new ro.ixsanix.stocks.StockTransferItem();
			item.stockId = stockId;
			item.bonus = -1;
			try (PreparedStatement statement = connection.prepare("select name, cost from stocks where id = ?"))
			{
				statement.setInt(1 , stockId);
				try (ResultSet rs = statement.executeQuery())
				{
					rs.next();
					item.name = rs.getString("name");
					item.cost = rs.getDouble("cost");
					item.price = item.cost;
				}
			}
			items.put(stockId , item);
		}
		item.quantity += quantity;
	}

	private void insertProductionLines(int productieId , Vector lines) throws SQLException
	{
		double total = 0;
		for (Object element : lines)
		{
			unnamed.ProductionLine line = (unnamed.ProductionLine) element;
			Product product = productStore.findProductByName(line.name);
			productionUpdate("insert into productie_lines (id_productie, id_product, name, unit, quantity, value) values (?, ?, ?, ?, ?, ?)" , productieId ,
					product == null ? null : product.getId() , line.name , line.unit , line.quantity , line.value);
			total += line.value;
		}
		productionUpdate("update productie set total = ? where id = ?" , total , productieId);
	}

	private double productionNumber(String sql , Object... values) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				statement.setObject(i + 1 , values[i]);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				return rs.next() ? rs.getDouble(1) : 0;
			}
		}
	}

	private void productionUpdate(String sql , Object... values) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				if (values[i] == null)
				{
					statement.setNull(i + 1 , java.sql.Types.INTEGER);
				}
				else
				{
					statement.setObject(i + 1 , values[i]);
				}
			}
			statement.execute();
		}
	}

	// ---- modules: the ERP-sales page (the orders of the delivery tables: status 1 new, 5 on the
	// ---- way, 6 delivered), the kitchen display server's order lines, the PDA server's tables ----

	/** The kitchen display server (module kitchendroid); null when the module is not loaded. */
	public ro.ixsanix.productie.NewProductieLogic productieLogic;

	/** The order with this id as stored now, or null. */
	public ro.ixsanix.utils.Order getOrder(int orderId)
	{
		return findOrder(orderId);
	}

	/** The value of the order (servireId -1: its total, see calculateOrderValue). */
	public double getOrderTotal(ro.ixsanix.utils.Order order , int servireId)
	{
		return calculateOrderValue(order , servireId);
	}

	/** The locations with these ids (given as text), in the order given; an id of no location is left out. */
	public Vector getLocationsByIds(Vector ids)
	{
		Vector locations = getLocations(ALL_LOCATIONS);
		Vector<LocationItem> found = new Vector<LocationItem>();
		for (Object id : ids)
		{
			for (Object item : locations)
			{
				if (String.valueOf(((LocationItem) item).id).equals(String.valueOf(id).trim()))
				{
					found.add((LocationItem) item);
				}
			}
		}
		return found;
	}

	/** The orders of these tables (ids; every table when none) of this status (any for -1) opened since (any day for null), latest first. */
	public synchronized Vector getErpOrders(Vector tableIds , int status , Timestamp since)
	{
		Vector<ro.ixsanix.utils.Order> orders = new Vector<ro.ixsanix.utils.Order>();
		try
		{
			for (ro.ixsanix.utils.Order order : getSales().findOrders(status , since))
			{
				if (tableIds.isEmpty() || tableIds.contains(order.getTable()))
				{
					orders.add(order);
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return orders;
	}

	/** Moves the open ERP order to this status; a delivered order (6) is closed, which frees its table. False when it was not stored. */
	public boolean setErpOrderStatus(ro.ixsanix.utils.Order order , int status)
	{
		synchronized (this)
		{
			try (PreparedStatement update = session.prepare("update orders set status = ?, closed = ? where id = ? and closed is null"))
			{
				update.setInt(1 , status);
				update.setTimestamp(2 , status == 6 ? DateUtils.now() : null);
				update.setInt(3 , order.getId());
				boolean stored = update.executeUpdate() == 1;
				session.commit();
				if (!stored)
				{
					return false;
				}
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return false;
			}
		}
		order.setStatus(status);
		notifyListeners(ORDERS_EVENT);
		return true;
	}

	/** Stores the address the order is delivered to. */
	public synchronized boolean setErpOrderAddress(ro.ixsanix.utils.Order order , String address)
	{
		try (PreparedStatement update = session.prepare("update orders set adresa_livrare = ? where id = ?"))
		{
			update.setString(1 , address);
			update.setInt(2 , order.getId());
			update.execute();
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return false;
		}
		order.setAdresaLivrare(address);
		return true;
	}

	/** Today's order lines sent to the kitchen, oldest first, with their table, room and section, as the kitchen displays get them. */
	public synchronized Vector<ro.ixsanix.productie.NewProductieLogic.Line> getDroidLines()
	{
		Vector<ro.ixsanix.productie.NewProductieLogic.Line> lines = new Vector<ro.ixsanix.productie.NewProductieLogic.Line>();
		try (PreparedStatement select = session.prepare("select l.id, l.id_order, coalesce(t.name, ''), coalesce(r.name, ''), coalesce(s.name, ''), "
				+ "l.name, l.quantity, l.mod_preparare, l.status, l.added from order_lines l join orders o on o.id = l.id_order "
				+ "left join locations t on t.id = o.id_table left join locations r on r.id = t.parent_id left join products p on p.id = l.id_product "
				+ "left join categories c on c.id = p.id_categorie left join sections s on s.id = c.id_section "
				+ "where l.sent and l.added >= current_date order by l.added, l.id");
				ResultSet rs = select.executeQuery())
		{
			while (rs.next())
			{
				ro.ixsanix.productie.NewProductieLogic.Line line = new ro.ixsanix.productie.NewProductieLogic.Line();
				line.id = rs.getInt(1);
				line.orderId = rs.getInt(2);
				line.table = rs.getString(3);
				line.room = rs.getString(4);
				line.section = rs.getString(5);
				line.product = rs.getString(6);
				line.quantity = rs.getDouble(7);
				line.mode = rs.getString(8);
				line.status = rs.getString(9);
				line.added = rs.getTimestamp(10).toString();
				lines.add(line);
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return lines;
	}

	/** The status (as stored: new, started, finished, served) of the order line, or null when there is no such line. */
	public synchronized String getDroidLineStatus(int lineId)
	{
		try (PreparedStatement select = session.prepare("select status from order_lines where id = ?"))
		{
			select.setInt(1 , lineId);
			String status = null;
			try (ResultSet rs = select.executeQuery())
			{
				if (rs.next())
				{
					status = rs.getString(1);
				}
			}
			session.commit();
			return status;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return null;
		}
	}

	/** Moves the order line from one status to another; false when it no longer has the first one. */
	public boolean setDroidLineStatus(int lineId , String from , String to)
	{
		synchronized (this)
		{
			try (PreparedStatement update = session.prepare("update order_lines set status = ? where id = ? and status = ?"))
			{
				update.setString(1 , to);
				update.setInt(2 , lineId);
				update.setString(3 , from);
				boolean stored = update.executeUpdate() == 1;
				session.commit();
				if (!stored)
				{
					return false;
				}
			}
			catch (SQLException e)
			{
				rollbackQuietly(e);
				return false;
			}
		}
		notifyListeners(ORDERS_EVENT);
		return true;
	}

	/**
	 * The Platphorma export: temp/platphorma_<date and time>/produse.csv, one product a line
	 * (cod;denumire;categorie;pret;cod_bare, with a header). Returns the folder, or null on failure.
	 */
	public String exportData(javax.swing.JPanel panel)
	{
		java.io.File dir = new java.io.File(ro.prinezo.utils.noarch.FileUtils.getTempDir() , "platphorma_"
				+ ro.prinezo.utils.noarch.Formatters.currentDateAndTimeForFileSystem.format(new java.util.Date()));
		dir.mkdirs();
		StringBuilder text = new StringBuilder("cod;denumire;categorie;pret;cod_bare\r\n");
		unnamed.DbConnection db = DatabaseSession.getInstance();
		try (java.sql.PreparedStatement st = db.prepare("select p.cod, p.name, c.name, p.price, p.barcode from products p left join categories c on c.id = p.id_categorie order by p.name, p.id");
				java.sql.ResultSet rs = st.executeQuery())
		{
			while (rs.next())
			{
				text.append(rs.getInt(1)).append(';').append(rs.getString(2).replace(';' , ',')).append(';').append(rs.getString(3) == null ? "" : rs.getString(3))
						.append(';').append(rs.getBigDecimal(4).setScale(2)).append(';').append(rs.getString(5) == null ? "" : rs.getString(5)).append("\r\n");
			}
			db.commit();
			ro.prinezo.utils.noarch.FileUtils.writeTextToFile(new java.io.File(dir , "produse.csv").getPath() , text.toString());
			return dir.getAbsolutePath();
		}
		catch (Exception e)
		{
			Logger.logException(this , e);
			return null;
		}
	}

	/** The products sold from their own stock item (goods), by name; withRecipes also those that have a recipe. */
	public Vector getStockItems(boolean withRecipes)
	{
		Vector result = new Vector();
		DbConnection db = DatabaseSession.getInstance();
		try (PreparedStatement st = db.prepare("select id, cod, name, price from products p where id_stock is not null and (? or not exists (select 1 from recipe_lines r where r.id_product = p.id)) order by name"))
		{
			st.setBoolean(1 , withRecipes);
			try (ResultSet rs = st.executeQuery())
			{
				while (rs.next())
				{
					Product product = new Product();
					product.setId(rs.getInt(1));
					product.setCod(rs.getInt(2));
					product.setName(rs.getString(3));
					product.setPrice(rs.getDouble(4));
					result.add(product);
				}
			}
			db.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return result;
	}

	// ---- clinic: the patient's sheet (ClientPanel) ----

	/** The client's orders, newest first, as the patient's sheet lists them (ticketId: the order's id). */
	public synchronized Vector getClientRecords(int clientId)
	{
		Vector<unnamed.TicketRecord> records = new Vector<unnamed.TicketRecord>();
		try (java.sql.PreparedStatement statement = session.prepare("select id, opened from orders where id_client = ? order by opened desc, id desc"))
		{
			statement.setInt(1 , clientId);
			try (java.sql.ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					unnamed.TicketRecord record = new unnamed.TicketRecord();
					record.ticketId = rs.getInt("id");
					record.date = rs.getTimestamp("opened");
					records.add(record);
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return records;
	}

	/** The value of the client's orders opened since the date (the patient's account value). */
	public synchronized double getClientBalance(ro.ixsanix.utils.Client client , java.util.Date since)
	{
		try (java.sql.PreparedStatement statement = session.prepare("select coalesce(sum(total), 0) from orders where id_client = ? and opened >= ?"))
		{
			statement.setInt(1 , client.getId());
			statement.setTimestamp(2 , new java.sql.Timestamp(since.getTime()));
			double value = 0;
			try (java.sql.ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					value = rs.getDouble(1);
				}
			}
			session.commit();
			return value;
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
			return 0;
		}
	}

	// ---- the imports of the actions screen: products, recipes and their lines ----

	/**
	 * Adds a product sold by its recipe (no lines yet) with its values, the printers it is sent to
	 * and its picture; its id. The barcode is the first of barcode and barcodes that is given. The
	 * caller commits (and reads the products again).
	 */
	public synchronized int addProduct(int categoryId , String name , double price , Vector<Integer> printers , int code , String house , String section ,
			String liber1 , String liber2 , String note , boolean uzIntern , boolean active , boolean weigh , String pictureFile , String barcode ,
			Vector<String> barcodes , int typeId) throws SQLException
	{
		for (int i = 0; (barcode == null || barcode.trim().length() == 0) && i < barcodes.size(); i++)
		{
			barcode = barcodes.get(i);
		}
		int id = productsDao.insertRecipeProduct(categoryId , name , price , code , house , section , liber1 , liber2 , note , uzIntern , active , weigh ,
				barcode == null || barcode.trim().length() == 0 ? null : barcode.trim() , typeId);
		for (Integer printer : printers)
		{
			connection.execute("insert into printer_products (printer_id, product_id) values (?, ?)" , printer , id);
		}
		productsDao.savePicture(id , pictureFile);
		return id;
	}

	/** Adds a line (the stock item, or the product when stockId is -1) at the end of the recipe; the caller commits. */
	public synchronized void addRecipeComponent(int recipeId , int stockId , int productId , double quantity) throws SQLException
	{
		productsDao.addLine(recipeId , productsDao.nextPosition(recipeId) , stockId , productId , quantity , null);
	}

	/**
	 * The goods product (sold from stockId) is sold by a recipe from now on, at this price; with
	 * withGoodsLine its goods become the recipe's first line (quantity 1). The recipe's key. The
	 * caller commits; notify tells the product screens (event 2) at once.
	 */
	public synchronized int createRecipe(int stockId , int productId , double price , boolean withGoodsLine , boolean notify , java.awt.Component parent)
			throws SQLException
	{
		connection.execute("update products set id_stock = null, price = ? where id = ?" , price , productId);
		if (withGoodsLine && stockId > 0)
		{
			addRecipeComponent(productId , stockId , -1 , 1);
		}
		if (notify)
		{
			notifyListeners(2);
		}
		return productId;
	}

	/**
	 * The analyses sold on the order being closed (one for each unit of a product of the section the
	 * setting clinicaSectieAnalize names), for its client, the patient, at the price charged; none
	 * without a patient or that section. The caller commits.
	 */
	void createAnalyses(ro.ixsanix.utils.Order order) throws SQLException
	{
		unnamed.ItemRecord section = unnamed.ComparatorUtil.getInstance().findSectionByName(unnamed.Settings.getInstance().get("clinicaSectieAnalize" , null));
		if (section != null && order.getIdClient() > 0)
		{
			session.execute("insert into analyses (id_order, id_client, id_product, price) select l.id_order, ?, l.id_product, l.price from order_lines l"
					+ " join products p on p.id = l.id_product join categories c on c.id = p.id_categorie"
					+ " cross join generate_series(1, greatest(1, ceil(l.quantity)::int)) where l.id_order = ? and c.id_section = ? order by l.id" ,
					order.getIdClient() , order.getId() , section.id);
		}
	}
	// ---- clients: the notes (orders) of a client, the client report's "Note" tab ----

	/** The client's orders opened between the two moments, oldest first (open ones too). */
	public synchronized Vector<ro.ixsanix.utils.Order> getClientOrders(int clientId , java.util.Date from , java.util.Date to)
	{
		Vector<ro.ixsanix.utils.Order> orders = new Vector<ro.ixsanix.utils.Order>();
		try (java.sql.PreparedStatement statement = session.prepare("select id, id_table, id_agent, opened, closed, total, status from orders "
				+ "where id_client = ? and opened between ? and ? order by opened, id"))
		{
			statement.setInt(1 , clientId);
			statement.setTimestamp(2 , new Timestamp(from.getTime()));
			statement.setTimestamp(3 , new Timestamp(to.getTime()));
			try (java.sql.ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ro.ixsanix.utils.Order order = new ro.ixsanix.utils.Order();
					order.setId(rs.getInt(1));
					order.setIdClient(clientId);
					order.setTable(rs.getInt(2));
					order.setUser(rs.getInt(3));
					order.setStartTime(rs.getTimestamp(4));
					order.setStopTime(rs.getTimestamp(5));
					order.setTotal(rs.getDouble(6));
					order.setStatus(rs.getInt(7));
					orders.add(order);
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			rollbackQuietly(e);
		}
		return orders;
	}

	/** What names a fiscal receipt in the text printed with it. */
	public enum BonIdentifierType
	{
		/** the receipt's number */
		NORMAL,
		/** the order's id */
		ORDERID_AS_RECEIPTID,
		/** the receipt's number, on the order's note with its barcode (deliveries) */
		LIVRARI_BARCODE_PRINTER
	}

	/** The text printed with the order's fiscal receipt: its id line, or for deliveries the order's note whose barcode is the receipt's number. */
	public String buildReceiptText(ro.ixsanix.utils.Order order , unnamed.Receipt receipt , unnamed.ProductGroup table , BonIdentifierType type)
	{
		String id = String.valueOf(type == BonIdentifierType.ORDERID_AS_RECEIPTID ? order.getId() : receipt.number);
		if (type != BonIdentifierType.LIVRARI_BARCODE_PRINTER)
		{
			return "ID BON " + id;
		}
		java.util.Hashtable<String, Object> values = noteValues(order , table , "BON " + id);
		values.put("numar" , id);
		return buildNote(order , values);
	}
}
