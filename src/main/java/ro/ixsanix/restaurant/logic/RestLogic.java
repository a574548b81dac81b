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

	/** The locations of this type (all of them for a negative type), rooms before their tables. */
	public synchronized Vector getLocations(int type)
	{
		Vector<LocationItem> locations = new Vector<LocationItem>();
		try
		{
			locationsStatement.setInt(1 , type);
			locationsStatement.setInt(2 , type);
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
}
