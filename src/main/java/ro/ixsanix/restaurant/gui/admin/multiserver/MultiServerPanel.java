/*
 * The multi-server screen: the other installations of the program to watch (name, ip, port of
 * their web server, table multiserver) and, for each, what it answers to /system/multiservergetdata
 * (fetched in a thread per server): shift value, total, last closing, open orders, user-log lines.
 * A right click on a row closes that installation's shift or its open orders (MultiServerRowMouseAdapter).
 * A server that does not answer is added to the notifications.
 */
package ro.ixsanix.restaurant.gui.admin.multiserver;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ro.prinezo.utils.noarch.Logger;
import unnamed.BasePanel;
import unnamed.DatabaseSession;
import unnamed.Dialogs;
import unnamed.Labels;
import unnamed.MultiServerFetchThread;
import unnamed.MultiServerFetcher;
import unnamed.MultiServerLoadCallbackImpl;
import unnamed.MultiServerRefreshListener;
import unnamed.MultiServerRowMouseAdapter;
import unnamed.MultiServerTableModel;
import unnamed.NotificationLevel;
import unnamed.NotificationStore;
import unnamed.ObjectTableModel;

public class MultiServerPanel extends BasePanel
{
	private static final String[] COLUMNS = { "Server", "Valoare tura", "Valoare totala", "Ultima inchidere", "Note deschise", "Linii jurnal" };

	private final ObjectTableModel model = new ObjectTableModel(COLUMNS , null , new MultiServerTableModel());
	private final JTable table = new JTable(model);
	final JTextField name = new JTextField(12);
	final JTextField ip = new JTextField(12);
	final JTextField port = new JTextField(6);

	@Override
	public void doStuff()
	{
		removeAll();
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Nume"));
		form.add(name);
		form.add(new JLabel("IP"));
		form.add(ip);
		form.add(new JLabel("Port"));
		form.add(port);
		JButton add = new JButton("Adauga server");
		add.addActionListener(e -> {
			String error = addServer(name.getText() , ip.getText() , port.getText());
			if (error != null)
			{
				Dialogs.showError(this , error , Labels.nuPotContinua);
			}
		});
		form.add(add);
		add(form , BorderLayout.NORTH);
		table.getColumnModel().getColumn(0).setPreferredWidth(300);
		table.addMouseListener(new MultiServerRowMouseAdapter(this));
		add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton refresh = new JButton("Actualizeaza");
		refresh.addActionListener(new MultiServerRefreshListener(this));
		buttons.add(refresh);
		add(buttons , BorderLayout.SOUTH);
		refresh(this);
	}

	@Override
	public void refresh()
	{
		refresh(this);
	}

	/** Adds a server to watch and fetches all again; the reason it was refused, or null. */
	String addServer(String serverName , String serverIp , String serverPort)
	{
		if (serverName == null || serverName.trim().length() == 0 || serverIp == null || serverIp.trim().length() == 0)
		{
			return "Completati numele si adresa IP a serverului";
		}
		int number;
		try
		{
			number = Integer.parseInt(serverPort.trim());
		}
		catch (NumberFormatException e)
		{
			number = 0;
		}
		if (number < 1 || number > 65535)
		{
			return "Portul trebuie sa fie un numar intre 1 si 65535";
		}
		DatabaseSession session = DatabaseSession.getInstance();
		try (PreparedStatement statement = session.prepare("insert into multiserver (name, ip, port) values (?, ?, ?)"))
		{
			statement.setString(1 , serverName.trim());
			statement.setString(2 , serverIp.trim());
			statement.setInt(3 , number);
			statement.execute();
			session.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			try
			{
				session.rollback();
			}
			catch (SQLException f)
			{
				Logger.logException(this , f);
			}
			return Labels.eroare + ": " + e.getMessage();
		}
		name.setText("");
		ip.setText("");
		port.setText("");
		refresh(this);
		return null;
	}

	/** Shows the watched servers and starts fetching each one's data. */
	public static void refresh(MultiServerPanel panel)
	{
		Vector<MultiServerBean> servers = new Vector<MultiServerBean>();
		DatabaseSession session = DatabaseSession.getInstance();
		try (PreparedStatement statement = session.prepare("select name, ip, port from multiserver order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				MultiServerBean bean = new MultiServerBean();
				bean.setName(rs.getString(1));
				bean.setIp(rs.getString(2));
				bean.setPort(rs.getInt(3));
				servers.add(bean);
			}
			session.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(panel , e);
		}
		panel.model.setRows(servers);
		for (int row = 0; row < servers.size(); row++)
		{
			refreshRow(panel , row , servers.get(row));
		}
	}

	/** Fetches this server's data again, for this row. */
	public static void refreshRow(MultiServerPanel panel , int row , MultiServerBean bean)
	{
		new MultiServerFetchThread(MultiServerFetcher.getInstance() , bean , new MultiServerLoadCallbackImpl(panel , row)).start();
	}

	/** Shows the data fetched for a row (called from the fetching thread). */
	public static void updateRow(final MultiServerPanel panel , final int row , final MultiServerBean bean)
	{
		if (!bean.hasAnswered())
		{
			String type = "multiserver_" + bean.getIp() + "_" + bean.getPort();
			if (!NotificationStore.getInstance().hasActiveNotification(type))
			{
				NotificationStore.getInstance().addNotification(NotificationLevel.WARN , "Serverul " + bean.getName() + " (" + bean.getIp() + ":"
						+ bean.getPort() + ") nu raspunde" , MultiServerPanel.class.getName() , Boolean.TRUE , type);
			}
		}
		SwingUtilities.invokeLater(() -> {
			MultiServerBean shown = row < panel.model.data.size() ? (MultiServerBean) panel.model.data.get(row) : null;
			if (shown != null && shown.getIp().equals(bean.getIp()) && shown.getPort() == bean.getPort())
			{
				panel.model.data.set(row , bean);
				panel.model.fireTableRowsUpdated(row , row);
			}
		});
	}

	public static ObjectTableModel getModel(MultiServerPanel panel)
	{
		return panel.model;
	}

	public static Component getPopupInvoker(MultiServerPanel panel)
	{
		return panel.table;
	}
}
