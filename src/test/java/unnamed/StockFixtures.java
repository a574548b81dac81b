package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

/**
 * The rows the stock tests start from (stores, stocks with a quantity in a store, products), the
 * values they read back, and a driver for the stock dialogs that are not option panes.
 */
final class StockFixtures
{
	private StockFixtures()
	{
	}

	static void start() throws Exception
	{
		TestProgram.start();
		AdministrationPanel.currentUser = AgentManager.getInstance().findByAuthCode("1111");
	}

	static String unique(String name)
	{
		return name + " " + System.nanoTime();
	}

	static double value(String sql , Object... values) throws Exception
	{
		DbConnection db = DatabaseSession.getInstance();
		synchronized (StockLogic.getInstance())
		{
			try (PreparedStatement statement = db.prepare(sql))
			{
				for (int i = 0; i < values.length; i++)
				{
					statement.setObject(i + 1 , values[i]);
				}
				try (ResultSet rs = statement.executeQuery())
				{
					double value = rs.next() ? rs.getDouble(1) : -1;
					db.commit();
					return value;
				}
			}
		}
	}

	/** The text of the last job of the printer stand-in. */
	static String printed() throws Exception
	{
		File[] jobs = new File(FileUtils.getTempDir() , "printer").listFiles();
		File last = null;
		for (File job : jobs)
		{
			if (last == null || job.lastModified() > last.lastModified() || job.lastModified() == last.lastModified() && job.getName().compareTo(last.getName()) > 0)
			{
				last = job;
			}
		}
		return new String(Files.readAllBytes(last.toPath()) , "UTF-8");
	}

	static AddressExtraDetails store(String name) throws Exception
	{
		AddressExtraDetails store = new AddressExtraDetails();
		store.name = name;
		store.id = (int) value("insert into stores (name) values (?) returning id" , name);
		store.locationId = store.id;
		return store;
	}

	/** A stock with its sale price and cost, and that quantity entered into the store. */
	static int stock(String name , double price , double cost , double quantity , AddressExtraDetails store) throws Exception
	{
		int id = (int) value("insert into stocks (name, id_unit, price, cost, quantity) values (?, 1, ?, ?, ?) returning id" , name , price , cost , quantity);
		value("insert into stock_entries (id_stock, quantity, entry_type, type, id_store, price, added) values (?, ?, 'EFECTUAT', 1, ?, ?, now() - interval '1 hour') returning id" ,
				id , quantity , store.id , cost);
		StockLogic.getInstance().loadStocks();
		return id;
	}

	static int product(String name , Integer stockId) throws Exception
	{
		int id = (int) value("insert into products (cod, name, price, id_stock) values ((select coalesce(max(cod), 0) + 1 from products), ?, 1, ?) returning id" ,
				name , stockId);
		ComparatorUtil.getInstance().reload();
		return id;
	}

	static StockRow row(Iterable rows , int stockId)
	{
		for (Object row : rows)
		{
			if (((StockRow) row).stockId == stockId)
			{
				return (StockRow) row;
			}
		}
		return null;
	}

	static AbstractButton button(Container container , String text)
	{
		for (Component child : container.getComponents())
		{
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
			{
				return (AbstractButton) child;
			}
			if (child instanceof Container && button((Container) child , text) != null)
			{
				return button((Container) child , text);
			}
		}
		return null;
	}

	static void textFields(Container container , List<JTextField> fields)
	{
		for (Component child : container.getComponents())
		{
			if (child instanceof JTextField)
			{
				fields.add((JTextField) child);
			}
			else if (child instanceof Container)
			{
				textFields((Container) child , fields);
			}
		}
	}

	/** Fills the sale dialog that opens next (its text fields in order) and presses Salveaza. */
	static Thread answerSaleDialog(String... texts)
	{
		Thread driver = new Thread(() -> {
			for (int i = 0; i < 100; i++)
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof SaleDialog && window.isShowing())
					{
						try
						{
							Thread.sleep(150);
							SwingUtilities.invokeAndWait(() -> {
								List<JTextField> fields = new ArrayList<JTextField>();
								textFields((Container) window , fields);
								for (int t = 0; t < texts.length; t++)
								{
									fields.get(t).setText(texts[t]);
								}
								button((Container) window , Labels.salveaza).doClick();
							});
						}
						catch (Exception e)
						{
							throw new IllegalStateException(e);
						}
						return;
					}
				}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		driver.setDaemon(true);
		driver.start();
		return driver;
	}
}
