/*
 * The kitchen's orders: a panel for each order with lines sent to the kitchen and not yet served
 * (TableOrderPanel: its lines, with the buttons the setting kitchenButtons names, default
 * Incep,Terminat,Servit,Zoom,Detalii). A press on a panel chooses its order; Trimite anunt shows
 * the order's notice ("Comanda nr. N este gata") and the time it was given. New lines are
 * announced with a beep and their time. The panels are read again when orders change, every
 * refreshIntervalSeconds and when the screen is chosen again.
 */
package ro.ixsanix.productie.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Formatters;
import unnamed.BasePanel;
import unnamed.MainInterface;
import unnamed.OrderLogic;
import unnamed.ProfileSettings;
import unnamed.SendOrderAction;
import unnamed.Settings;
import unnamed.TableOrderPanel;

public final class ProductiePanel extends BasePanel implements MainInterface
{
	private final JPanel orders = new JPanel(new GridLayout(0 , 3 , 6 , 6));
	private final OrderLogic logic = new OrderLogic();
	private final Hashtable<TableOrderPanel, String[]> panels = new Hashtable<TableOrderPanel, String[]>();
	private final Format formatter = new DecimalFormat("'Comanda nr. '0' este gata'");
	private final JLabel selectedLabel = new JLabel("Alegeti comanda");
	private final JLabel sentLabel = new JLabel();
	private final JLabel newLabel = new JLabel();
	private Order selected;
	private String zoomedKey;

	@Override
	public void doStuff()
	{
		TableOrderPanel.buttonsConfig = Settings.getInstance().get("kitchenButtons" , "Incep,Terminat,Servit,Zoom,Detalii");
		setLayout(new BorderLayout());
		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT , 15 , 5));
		JButton send = new JButton("Trimite anunt");
		send.addActionListener(new SendOrderAction(this));
		north.add(send);
		north.add(selectedLabel);
		north.add(sentLabel);
		north.add(newLabel);
		add(north , BorderLayout.NORTH);
		JPanel holder = new JPanel(new BorderLayout());
		holder.add(orders , BorderLayout.NORTH);
		add(new JScrollPane(holder) , BorderLayout.CENTER);
		RestLogic.getInstance().addListener(() -> SwingUtilities.invokeLater(this::reloadShown) , RestLogic.ORDERS_EVENT);
		new Timer(ProfileSettings.getInstance().refreshIntervalSeconds * 1000 , e -> reloadShown()).start();
		refresh();
	}

	/** Builds a panel for each order shown now. */
	@Override
	public void refresh()
	{
		panels.clear();
		Vector<TableOrderPanel> built = new Vector<TableOrderPanel>();
		for (Object item : logic.loadTables(new Vector()))
		{
			String[] table = (String[]) item;
			TableOrderPanel panel = new TableOrderPanel(table[0] , this , 2 * ProfileSettings.getInstance().fontSize , logic , new Vector() , new Vector() , null ,
					"Masa %%masa%% - comanda %%human_orderid%% - %%username%%" , table[1] , table[1] , table[2]);
			panel.zoomed = panel.getOrderKey().equals(zoomedKey);
			panels.put(panel , table);
			built.add(panel);
		}
		orders.removeAll();
		for (TableOrderPanel panel : built)
		{
			if (zoomedKey == null || panel.zoomed)
			{
				orders.add(panel);
			}
		}
		orders.revalidate();
		orders.repaint();
	}

	private void reloadShown()
	{
		if (isShowing())
		{
			refresh();
		}
	}

	@Override
	public void notifyNewItems(Date when)
	{
		newLabel.setText("Comenzi noi la " + Formatters.TIME_FORMAT.format(when));
		Toolkit.getDefaultToolkit().beep();
	}

	@Override
	public void zoom(TableOrderPanel panel)
	{
		zoomedKey = panel.zoomed ? panel.getOrderKey() : null;
		refresh();
	}

	@Override
	public void select(TableOrderPanel panel)
	{
		String[] table = panels.get(panel);
		if (table != null)
		{
			selected = RestLogic.getInstance().findOrder(Integer.parseInt(table[1]));
			selectedLabel.setText("Comanda aleasa: " + table[1] + ", masa " + table[0]);
		}
	}

	/** The order chosen, or null. */
	public static Order getSelectedItem(ProductiePanel panel)
	{
		return panel.selected;
	}

	public static Format getFormatter(ProductiePanel panel)
	{
		return panel.formatter;
	}

	public static void setLastSent(ProductiePanel panel , long millis)
	{
		panel.sentLabel.setText("Ultimul anunt la " + Formatters.TIME_FORMAT.format(new Date(millis)));
	}
}
