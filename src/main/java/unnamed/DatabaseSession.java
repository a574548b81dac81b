/*
 * The program's one PostgreSQL session. Its connection is opened on first use from the settings
 * db.host, db.port, db.name, db.user and db.password (without auto-commit: the callers commit),
 * and the session ends units of work for the callers that reach it directly.
 */
package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import ro.prinezo.utils.noarch.Logger;

public final class DatabaseSession extends DbConnection
{
	private static DatabaseSession instance;

	public static synchronized DatabaseSession getInstance()
	{
		if (instance == null)
		{
			instance = new DatabaseSession(connect(Settings.getInstance()));
		}
		return instance;
	}

	static Connection connect(Settings settings)
	{
		String url = "jdbc:postgresql://" + settings.get("db.host" , "localhost") + ":" + settings.get("db.port" , "5432") + "/"
				+ settings.get("db.name" , "restaurant");
		try
		{
			Connection connection = DriverManager.getConnection(url , settings.get("db.user" , "restaurant") , settings.get("db.password" , ""));
			connection.setAutoCommit(false);
			return connection;
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("no database at " + url , e);
		}
	}

	private DatabaseSession(Connection connection)
	{
		super(connection);
	}

	public Connection getConnection()
	{
		return connection;
	}

	public DbConnection beginTransaction()
	{
		return this;
	}

	public void endTransaction() throws SQLException
	{
		commit();
	}

	public void rollbackTransaction() throws SQLException
	{
		rollback();
	}

	public void closeTransaction()
	{
		release();
	}

	// ---- statements of queries written outside the program, and the DAOs kept per connection ----

	private final ConnectionKey connectionKey = new ConnectionKey();
	private final Map<ConnectionKey, Map<Class, Object>> daos = new HashMap<ConnectionKey, Map<Class, Object>>();
	private Statement openStatement;

	/** The statement SafeCall runs; closeStatement closes it (and one kept before it). */
	public synchronized void keepStatement(Statement statement) throws SQLException
	{
		closeStatement();
		openStatement = statement;
	}

	public synchronized void closeStatement() throws SQLException
	{
		if (openStatement != null)
		{
			Statement statement = openStatement;
			openStatement = null;
			statement.close();
		}
	}

	/**
	 * Ends a read run directly on the connection: it is rolled back, so that a failed query does
	 * not leave the connection unusable.
	 */
	public void releaseConnection()
	{
		try
		{
			rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		release();
	}

	public ConnectionKey getConnectionKey()
	{
		return connectionKey;
	}

	/** The DAO of this class made for the connection of this key, or null. */
	public synchronized Object findDao(Class type , ConnectionKey key)
	{
		Map<Class, Object> forKey = daos.get(key);
		return forKey == null ? null : forKey.get(type);
	}

	/** Makes the DAO (a class with a constructor taking the DbConnection) for the connection of this key. */
	public synchronized void createDao(String className , ConnectionKey key)
	{
		try
		{
			Class type = Class.forName(className);
			Object dao = type.getConstructor(DbConnection.class).newInstance(this);
			daos.computeIfAbsent(key , k -> new HashMap<Class, Object>()).put(type , dao);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("no DAO " + className , e);
		}
	}

	// ---- stocks: the session StockAvailabilityService opens, and the DAOs registered under its link ----

	private final Link link = new Link();
	private final java.util.Map<Class, Object> linkedDaos = new java.util.HashMap<Class, Object>();

	public static DatabaseSession open()
	{
		return getInstance();
	}

	public Link connectionKey()
	{
		return link;
	}

	/** The DAO of this class registered under the link, or null. */
	public synchronized Object get(Class type , Link key)
	{
		return key == link ? linkedDaos.get(type) : null;
	}

	/** Makes the DAO (a class with a constructor taking the DbConnection) for the link. */
	public synchronized void register(String className , Link key)
	{
		try
		{
			Class type = Class.forName(className);
			linkedDaos.put(type , type.getConstructor(DbConnection.class).newInstance(this));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("no DAO " + className , e);
		}
	}

	// ---- promotions: the instant prizes, the client card ranges, their import, the promotions window ----

	/** The unit of work of the promotions import: commit, rollback; close gives nothing back. */
	public final DbConnection transaction = this;

	private ro.ixsanix.promo.db.PromotionsImpl promotions;

	public synchronized ro.ixsanix.promo.db.PromotionsImpl getPromotions()
	{
		if (promotions == null)
		{
			promotions = new ro.ixsanix.promo.db.PromotionsImpl(this);
		}
		return promotions;
	}

	public ro.ixsanix.promo.db.PromotionsImpl getPromotionDao()
	{
		return getPromotions();
	}

	public java.util.Vector getPremiums()
	{
		return getPromotions().getPremiums();
	}

	public java.util.Vector getCards()
	{
		return getPromotions().getCards();
	}

	/** Stores the card range of the promotion (for the client, none for -1) in its own unit of work. */
	public void addCard(int clientId , int promotionId , String start , String stop)
	{
		try
		{
			getPromotions().insertCard(clientId , promotionId , start , stop);
			commit();
		}
		catch (SQLException e)
		{
			getPromotions().rollback(e);
		}
	}

	/** Stores the card's codes in their own unit of work. */
	public void updateCard(PromoCard card)
	{
		try
		{
			getPromotions().updateCard(card);
			commit();
		}
		catch (SQLException e)
		{
			getPromotions().rollback(e);
		}
	}

	/** A row of the promotions import: the client's card range of the promotion, left to the import's unit of work. */
	public void addPromotionEntry(int clientId , int promotionId , String start , String stop) throws SQLException
	{
		getPromotions().insertCard(clientId , promotionId , start , stop);
	}

	/** Opens, over the frame, the window of the promotions offered now, which Reincarca reads again. */
	public static void open(java.awt.Frame frame)
	{
		javax.swing.JPanel promotionsPanel = new javax.swing.JPanel();
		DatabaseSession2.init();
		DatabaseSession2.show(promotionsPanel);
		javax.swing.JButton reload = new javax.swing.JButton("Reincarca");
		reload.addActionListener(new RefreshListener(promotionsPanel));
		javax.swing.JPanel window = new javax.swing.JPanel(new java.awt.BorderLayout());
		window.add(promotionsPanel , java.awt.BorderLayout.CENTER);
		window.add(reload , java.awt.BorderLayout.SOUTH);
		javax.swing.JDialog dialog = Dialogs.createDialog(window , frame , "Promotii valabile" , 2.0);
		dialog.setModalityType(java.awt.Dialog.ModalityType.MODELESS);
		dialog.setVisible(true);
	}
}
