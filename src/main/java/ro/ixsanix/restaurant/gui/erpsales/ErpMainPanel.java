/*
 * The ERP-sales delivery page ("Livrari", module erpsales): the orders of the delivery tables
 * (LivrariMainPanel.livrariLocations, every table when none), one row each (time, address, id and
 * client, total; bold for the user's own orders, coloured by status). The buttons show the new
 * orders (status 1) of today or of every day, those on the way (5) and the delivered ones (6); a
 * number typed in the search field shows that order, an empty field every order. Pressing a row
 * opens the order on the right: its table, client, address and lines; while it is open its address
 * may be changed and it is moved on the way, then delivered (which closes it). With livrariRefresh the list is read
 * again every 30 seconds.
 */
package ro.ixsanix.restaurant.gui.erpsales;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

import unnamed.Agent;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.DateUtils;
import unnamed.ErpSearchOrderListener;
import unnamed.ErpShowFifthStatusListener;
import unnamed.ErpShowFirstStatusAllListener;
import unnamed.ErpShowFirstStatusListener;
import unnamed.ErpShowSixthStatusListener;
import unnamed.GroupManager;
import unnamed.IdentityFinder;
import unnamed.LocationItem;
import unnamed.ObjectTableModel;
import unnamed.OrderCellRenderer;
import unnamed.OrderRowClickListener;
import unnamed.OrderTableValues;
import unnamed.SaleLine;

public final class ErpMainPanel extends BasePanel
{
	public static final int NEW = 1;
	public static final int ON_THE_WAY = 5;
	public static final int DELIVERED = 6;

	/** An order of this status needs attention once it has waited this many minutes since it was opened. */
	public static final class StatusLogic
	{
		private final int minutes;

		StatusLogic(int minutes)
		{
			this.minutes = minutes;
		}

		public boolean needsAttention(Order order)
		{
			return System.currentTimeMillis() - order.getStartTime() > minutes * 60000L;
		}
	}

	/** The list of orders; a row's object is its order. */
	public static final class OrderTable extends JTable
	{
		OrderTable(ObjectTableModel model)
		{
			super(model);
		}

		public Object getRowObject(int row)
		{
			return ((ObjectTableModel) getModel()).getRow(convertRowIndexToModel(row));
		}
	}

	private final RestLogic logic = RestLogic.getInstance();
	private final Agent currentUser = AdministrationPanel.currentUser;
	private final StatusLogic firstStatusLogic = new StatusLogic(30);
	private final StatusLogic fifthStatusLogic = new StatusLogic(60);
	private final Map<Integer, Order> ordersById = new HashMap<Integer, Order>();
	private final ObjectTableModel orderModel = new ObjectTableModel(new String[] { "Comenzi" }, new Class[] { String.class }, new OrderTableValues(this));
	private final OrderTable orderTable = new OrderTable(orderModel);
	private final JTextField searchField = new JTextField(8);
	private final JLabel countLabel = new JLabel(" ");
	private final JLabel orderLabel = new JLabel(" ");
	private final JTextField addressField = new JTextField(20);
	private final JTextArea linesArea = new JTextArea(12, 20);
	private final JButton addressButton = new JButton("Salveaza adresa");
	private final JButton onTheWayButton = new JButton("Trimite in livrare");
	private final JButton deliveredButton = new JButton("Marcheaza livrata");
	private int status = NEW;
	private boolean all;
	private Order openedOrder;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(button("Noi", new ErpShowFirstStatusListener(this)));
		buttons.add(button("Noi - toate zilele", new ErpShowFirstStatusAllListener(this)));
		buttons.add(button("In livrare", new ErpShowFifthStatusListener(this)));
		buttons.add(button("Livrate", new ErpShowSixthStatusListener(this)));
		buttons.add(new JLabel("Comanda nr.:"));
		searchField.addActionListener(new ErpSearchOrderListener(this, searchField));
		buttons.add(searchField);
		buttons.add(countLabel);
		add(buttons, BorderLayout.NORTH);

		orderTable.setDefaultRenderer(String.class, new OrderCellRenderer(this, orderTable.getFont()));
		orderTable.setRowHeight(2 * orderTable.getFontMetrics(orderTable.getFont()).getHeight() + 8);
		orderTable.addMouseListener(new OrderRowClickListener(this));

		JPanel details = new JPanel(new BorderLayout());
		JPanel top = new JPanel(new BorderLayout());
		top.add(orderLabel, BorderLayout.NORTH);
		top.add(new JLabel("Adresa: "), BorderLayout.WEST);
		top.add(addressField, BorderLayout.CENTER);
		top.add(addressButton, BorderLayout.EAST);
		details.add(top, BorderLayout.NORTH);
		linesArea.setEditable(false);
		details.add(new JScrollPane(linesArea), BorderLayout.CENTER);
		JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
		actions.add(onTheWayButton);
		actions.add(deliveredButton);
		details.add(actions, BorderLayout.SOUTH);
		addressButton.addActionListener(e -> saveAddress());
		onTheWayButton.addActionListener(e -> moveOpenedOrder(ON_THE_WAY));
		deliveredButton.addActionListener(e -> moveOpenedOrder(DELIVERED));
		openOrder(null, false);
		JScrollPane list = new JScrollPane(orderTable);
		list.setPreferredSize(new Dimension(420, 400));
		add(list, BorderLayout.WEST);
		add(details, BorderLayout.CENTER);

		showOrders(this, NEW, false);
		refreshOrders(this);
		if (LivrariMainPanel.livrariRefresh)
		{
			new Timer(30000, e -> {
				showOrders(this, status, all);
				refreshOrders(this);
			}).start();
		}
	}

	@Override
	public void refresh()
	{
		showOrders(this, status, all);
		refreshOrders(this);
	}

	private static JButton button(String text, java.awt.event.ActionListener listener)
	{
		JButton button = new JButton(text);
		button.addActionListener(listener);
		return button;
	}

	/**
	 * Reads the orders of the delivery tables again and lists those of this status (every status
	 * for -1) opened today, or on any day with all.
	 */
	public static void showOrders(ErpMainPanel panel, int status, boolean all)
	{
		panel.status = status;
		panel.all = all;
		Vector<Integer> tableIds = new Vector<Integer>();
		for (Object location : panel.logic.getLocationsByIds(LivrariMainPanel.livrariLocations))
		{
			tableIds.add(((LocationItem) location).id);
		}
		Timestamp today = new Timestamp(DateUtils.startOfDay(new Date()).getTime());
		Vector shown = new Vector();
		panel.ordersById.clear();
		for (Object item : panel.logic.getErpOrders(tableIds, -1, null))
		{
			Order order = (Order) item;
			panel.ordersById.put(order.getId(), order);
			if ((status == -1 || order.getStatus() == status) && (all || status == -1 || order.getStartTime() >= today.getTime()))
			{
				shown.add(order);
			}
		}
		panel.orderModel.setData(shown);
	}

	/** Shows the list's rows again and how many there are; a number searched that names no order leaves none. */
	public static void refreshOrders(ErpMainPanel panel)
	{
		panel.orderModel.data.removeIf(java.util.Objects::isNull);
		panel.orderModel.fireTableDataChanged();
		panel.countLabel.setText(panel.orderModel.getRowCount() + " comenzi");
	}

	/** Shows the order on the right; editable allows changing its address and moving it on. */
	public void openOrder(Order order, boolean editable)
	{
		openedOrder = order;
		boolean open = order != null && editable && order.getStopTime() == null;
		addressField.setEditable(open);
		addressButton.setEnabled(open);
		onTheWayButton.setEnabled(open && order.getStatus() == NEW);
		deliveredButton.setEnabled(open && order.getStatus() == ON_THE_WAY);
		if (order == null)
		{
			orderLabel.setText("Alegeti o comanda");
			addressField.setText("");
			linesArea.setText("");
			return;
		}
		Client client = order.getIdClient() > 0 ? GroupManager.getInstance().getClient(order.getIdClient()) : null;
		orderLabel.setText("Comanda " + order.getId() + " - masa " + logic.getLocatie(order.getTable()).name
				+ (client == null ? "" : " - " + client) + " - " + statusName(order.getStatus()));
		addressField.setText(order.getAdresaLivrare() == null ? "" : order.getAdresaLivrare());
		StringBuilder lines = new StringBuilder();
		for (Object item : logic.findOrderLinesById(order.getId(), false, -1, new IdentityFinder()))
		{
			SaleLine line = (SaleLine) item;
			lines.append(ColumnWidths.formatQuantity(line.quantity)).append(" x ").append(line.product).append(" = ")
					.append(ColumnWidths.formatAmount(line.quantity * line.price)).append('\n');
		}
		lines.append("Total: ").append(ColumnWidths.formatAmount(logic.getOrderTotal(order, -1)));
		linesArea.setText(lines.toString());
	}

	private static String statusName(int status)
	{
		switch (status)
		{
			case NEW:
				return "noua";
			case ON_THE_WAY:
				return "in livrare";
			case DELIVERED:
				return "livrata";
			default:
				return "inchisa";
		}
	}

	private void saveAddress()
	{
		if (logic.setErpOrderAddress(openedOrder, addressField.getText().trim()))
		{
			showOrders(this, status, all);
			refreshOrders(this);
		}
	}

	private void moveOpenedOrder(int newStatus)
	{
		if (logic.setErpOrderStatus(openedOrder, newStatus))
		{
			showOrders(this, status, all);
			refreshOrders(this);
		}
		openOrder(logic.getOrder(openedOrder.getId()), true);
	}

	public static Map getOrdersById(ErpMainPanel panel)
	{
		return panel.ordersById;
	}

	public static ObjectTableModel getOrderListModel(ErpMainPanel panel)
	{
		return panel.orderModel;
	}

	public static ObjectTableModel getOrderTableModel(ErpMainPanel panel)
	{
		return panel.orderModel;
	}

	public static OrderTable getOrderTable(ErpMainPanel panel)
	{
		return panel.orderTable;
	}

	public static Agent getCurrentUser(ErpMainPanel panel)
	{
		return panel.currentUser;
	}

	public static StatusLogic getFirstStatusLogic(ErpMainPanel panel)
	{
		return panel.firstStatusLogic;
	}

	public static StatusLogic getFifthStatusLogic(ErpMainPanel panel)
	{
		return panel.fifthStatusLogic;
	}

	public static RestLogic getLogic(ErpMainPanel panel)
	{
		return panel.logic;
	}
}
