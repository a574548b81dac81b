/*
 * The deliveries page (module livrari). A delivery order is taken for a client found by the
 * caller's phone (typed, or the caller id the phone's call log hands over), with the address it
 * goes to (geocoded to its delivery zone), notes and the products chosen on the category tabs.
 * The open delivery orders are listed as the setting orderTemplate writes them, late and urgent
 * ones first, and are printed, invoiced, reported and checked against the stock. The module sets
 * the flags: locations (the tables whose open orders are delivery orders too; the first one takes
 * the new ones), sections (the sections whose categories make the tabs; all when none),
 * noController (a post that only watches: no orders, clients, invoices or exit), marcajOnly
 * (Tipareste sends the orders to the kitchen instead of printing their notes), livrariRefresh (the
 * list is read again every refreshIntervalSeconds), hideButtons (the buttons not shown, by name,
 * comma separated), autoMarcaj (a new order goes to the kitchen at once), ordersImportEnabled
 * (the online orders import runs: button Import).
 */
package ro.ixsanix.restaurant.gui.livrari;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;
import ro.ixsanix.utils.geolocation.GeocodingBeanInterface;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AddressDao;
import unnamed.AddressHolder;
import unnamed.AddressListItem;
import unnamed.Agent;
import unnamed.BasePanel;
import unnamed.CategoryRecord;
import unnamed.ClientChooserDialog;
import unnamed.ClientSelectionCallback;
import unnamed.ColorUtils;
import unnamed.ColumnWidths;
import unnamed.DeliveryLocator;
import unnamed.Dialogs;
import unnamed.GroupManager;
import unnamed.ItemRecord;
import unnamed.Labels;
import unnamed.LivrariCallback;
import unnamed.LivrariClientButtonRunnable;
import unnamed.LivrariClientPickListener;
import unnamed.LivrariExitListener;
import unnamed.LivrariInvoiceListener;
import unnamed.LivrariOrderTableModel;
import unnamed.LivrariPrintListener;
import unnamed.LivrariRefreshListener;
import unnamed.LivrariRefreshThread;
import unnamed.LivrariReloadListener;
import unnamed.LivrariReportPrintListener;
import unnamed.LivrariStockCheckListener;
import unnamed.LocationItem;
import unnamed.NomenclatureService;
import unnamed.ObjectTableModel;
import unnamed.OrderCellRenderer2;
import unnamed.OrderPriorityComparator;
import unnamed.OrdersImport;
import unnamed.SaleLine;
import unnamed.Settings;
import unnamed.TabContent;
import unnamed.VectorTableSource;

public class LivrariMainPanel extends BasePanel
{
	public static Vector locations = new Vector();
	public static Vector sections = new Vector();
	public static boolean noController;
	public static boolean marcajOnly;
	public static boolean livrariRefresh;
	public static String hideButtons = "";
	public static boolean autoMarcaj;
	public static boolean ordersImportEnabled;
	/** The delivery tables and sections the ERP-sales module sets (its page, ErpMainPanel, lists their orders). */
	public static Vector livrariLocations = new Vector();
	public static Vector livrariSectii = new Vector();

	/** The page built last, which the calls coming in go to. */
	static LivrariMainPanel page;

	/** How long before the time it must arrive an order is urgent (minutes). */
	static final int URGENT_MINUTES = 15;

	public final RestLogic logic = RestLogic.getInstance();
	/** The user logged in (Agent): the orders taken here are his, and shown in bold. */
	public final Object currentUser = AdministrationPanel.currentUser;
	public final ObjectTableModel tm = new ObjectTableModel(new String[] { "Comenzi livrare" } , ColumnWidths.create(1) , new LivrariOrderTableModel(this));
	public final JButton clientButton = new JButton("Client");
	/** The caller's phone (caller id), "" when none. */
	public String _callerId = "";

	public final JTable ordersTable = new JTable(tm);
	public final JTextField phoneField = new JTextField(12);
	public final JTextField addressField = new JTextField(30);
	public final JTextField detailsField = new JTextField(30);
	public final JLabel clientLabel = new JLabel();
	public final JLabel zoneLabel = new JLabel();
	/** The lines of the order being taken (product, name, quantity, price). */
	public final Vector<SaleLine> items = new Vector<SaleLine>();
	public final ObjectTableModel itemsTm = new ObjectTableModel(new String[] { Labels.produs , Labels.cantitate , "Valoare" } , ColumnWidths.create(3) ,
			new ItemsSource());
	public final JTable itemsTable = new JTable(itemsTm);
	public final JTabbedPane productTabs = new JTabbedPane();
	public final JSpinner copies = new JSpinner(new SpinnerNumberModel(1 , 1 , 10 , 1));
	public final JPanel buttons = new JPanel(new MigLayout("insets 2, wrap 5" , "[sg, fill]"));
	/** The client of the order being taken, null while none is chosen. */
	public Client client;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new MigLayout("" , "[right][grow,fill][][grow]"));
		form.add(new JLabel("Telefon"));
		form.add(phoneField);
		form.add(clientButton);
		form.add(clientLabel , "wrap");
		form.add(new JLabel("Adresa"));
		form.add(addressField);
		JButton locate = new JButton("Localizeaza");
		form.add(locate);
		form.add(zoneLabel , "wrap");
		form.add(new JLabel("Detalii"));
		form.add(detailsField , "wrap");
		phoneField.addActionListener(e -> setCallerId(phoneField.getText().trim()));
		addressField.addActionListener(e -> locate());
		locate.addActionListener(e -> locate());
		clientButton.addActionListener(new LivrariClientPickListener(this , this));

		JPanel lineButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		lineButtons.add(button("Sterge linie" , e -> removeItem()));
		lineButtons.add(button("Salveaza comanda" , e -> saveOrder()));
		lineButtons.add(button("Goleste" , e -> new LivrariCallback(this , this).onDone()));
		JPanel lines = new JPanel(new BorderLayout());
		lines.add(new JScrollPane(itemsTable) , BorderLayout.CENTER);
		lines.add(lineButtons , BorderLayout.SOUTH);
		JSplitPane order = new JSplitPane(JSplitPane.VERTICAL_SPLIT , productTabs , lines);
		order.setResizeWeight(0.6);
		TabContent.watch(productTabs , items , itemsTable , new LivrariCallback(this , this));
		ordersTable.setDefaultRenderer(String.class , new OrderCellRenderer2(this , ordersTable.getFont()));
		JScrollPane list = new JScrollPane(ordersTable);
		for (Component part : new Component[] { order , list , lines })
		{
			part.setMinimumSize(new Dimension(100 , 100));
			part.setPreferredSize(new Dimension(400 , 250));
		}
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT , order , list);
		split.setResizeWeight(0.4);

		buttons.add(button("Reimprospatare" , new LivrariRefreshListener(this)));
		buttons.add(button("Reincarca" , new LivrariReloadListener(this)));
		buttons.add(button("Tipareste" , new LivrariPrintListener(this)));
		buttons.add(button("Factura" , new LivrariInvoiceListener(this , this)));
		buttons.add(button("Raport" , new LivrariReportPrintListener(this , this)));
		buttons.add(copies);
		buttons.add(button("Stoc" , new LivrariStockCheckListener(this , this)));
		if (ordersImportEnabled)
		{
			buttons.add(button("Import" , e -> {
				int stored = OrdersImport.importOrders();
				Dialogs.showInfo(this , stored < 0 ? "Serviciul de comenzi nu raspunde" : "Comenzi noi: " + stored , "Import");
			}));
		}
		buttons.add(button("Iesire" , new LivrariExitListener(this , this)));
		for (Component button : buttons.getComponents())
		{
			if (button instanceof JButton && hidden(((JButton) button).getText()))
			{
				button.setVisible(false);
			}
		}
		add(form , BorderLayout.NORTH);
		add(split , BorderLayout.CENTER);
		add(buttons , BorderLayout.SOUTH);
		reloadTabs();
		page = this;
		logic.addListener(this::refresh , RestLogic.ORDERS_EVENT);
		if (livrariRefresh)
		{
			LivrariRefreshThread thread = new LivrariRefreshThread(this);
			thread.setDaemon(true);
			thread.start();
		}
		refresh();
	}

	private static JButton button(String text , ActionListener action)
	{
		JButton button = new JButton(text);
		button.addActionListener(action);
		return button;
	}

	private static boolean hidden(String text)
	{
		for (Object name : unnamed.StringUtils.split(hideButtons == null ? "" : hideButtons , ','))
		{
			if (((String) name).trim().equalsIgnoreCase(text))
			{
				return true;
			}
		}
		return false;
	}

	/** The tabs of product buttons: the categories of the page's sections (of all when none is named). */
	void reloadTabs()
	{
		Vector<Integer> sectionIds = new Vector<Integer>();
		for (Object section : NomenclatureService.getInstance().loadItems(1))
		{
			if (named(sections , ((ItemRecord) section).name))
			{
				sectionIds.add(((ItemRecord) section).id);
			}
		}
		productTabs.removeAll();
		for (Object item : NomenclatureService.getInstance().getCategories())
		{
			CategoryRecord category = (CategoryRecord) item;
			if (sections.isEmpty() || sectionIds.contains(category.sectionId))
			{
				productTabs.addTab(category.name , new TabContent(category.id , this::addItem));
			}
		}
	}

	private static boolean named(Vector names , String name)
	{
		for (Object item : names)
		{
			if (((String) item).trim().equalsIgnoreCase(name == null ? "" : name.trim()))
			{
				return true;
			}
		}
		return false;
	}

	/** One more of the product on the order being taken. */
	public void addItem(Product product)
	{
		for (SaleLine line : items)
		{
			if (line.productId == product.getId())
			{
				line.quantity++;
				itemsTm.setRows(items);
				return;
			}
		}
		SaleLine line = new SaleLine();
		line.productId = product.getId();
		line.product = product.getName();
		line.quantity = 1;
		line.price = product.getPrice();
		items.add(line);
		itemsTm.setRows(items);
	}

	private void removeItem()
	{
		int row = itemsTable.getSelectedRow();
		if (row < 0)
		{
			Dialogs.showWarning(this , "Alegeti o linie" , Labels.nuPotContinua);
			return;
		}
		items.remove(row);
		itemsTm.setRows(items);
	}

	/**
	 * Stores the order being taken as a delivery order of the client (the caller's phone in its
	 * notes when no client is chosen) and clears the form; refused without products or address.
	 */
	public Order saveOrder()
	{
		if (!isAllowed(this))
		{
			return null;
		}
		String address = addressField.getText().trim();
		if (items.isEmpty())
		{
			Dialogs.showWarning(this , Labels.comandaGoala , Labels.nuPotContinua);
			return null;
		}
		if (address.isEmpty())
		{
			Dialogs.showWarning(this , "Adresa de livrare lipseste" , Labels.nuPotContinua);
			return null;
		}
		String details = detailsField.getText().trim();
		if (client == null && phoneField.getText().trim().length() > 0)
		{
			details = ("Tel. " + phoneField.getText().trim() + " " + details).trim();
		}
		Order order = logic.createDeliveryOrder(deliveryTableId() , (Agent) currentUser , client == null ? 0 : client.getId() , address , details , null , null ,
				new Vector<SaleLine>(items));
		if (order == null)
		{
			Dialogs.showError(this , Labels.operatieEsuata , Labels.nuPotContinua);
			return null;
		}
		if (autoMarcaj)
		{
			logic.sendOrder(order , logic.getProductGroup(order.getTable()));
		}
		new LivrariCallback(this , this).onDone();
		return order;
	}

	/** The form empty again, for the next order. */
	public void clearForm()
	{
		client = null;
		_callerId = "";
		phoneField.setText("");
		addressField.setText("");
		detailsField.setText("");
		clientLabel.setText("");
		zoneLabel.setText("");
		items.clear();
		itemsTm.setRows(items);
	}

	/** A caller's phone: it is shown, and the client pick opens when the setting autoOpenClientDialog asks so. */
	public void setCallerId(String number)
	{
		_callerId = number == null ? "" : number;
		phoneField.setText(_callerId);
		SwingUtilities.invokeLater(new LivrariClientButtonRunnable(this));
	}

	/** A call coming in (the phone's call log): its number becomes the caller id of the page shown. */
	public static void incomingCall(String number)
	{
		LivrariMainPanel shown = page;
		if (shown != null)
		{
			SwingUtilities.invokeLater(() -> shown.setCallerId(number));
		}
	}

	/**
	 * Picks the client (the known one, else the only client of the caller's phone, else one chosen
	 * in the client chooser, which starts narrowed by the caller's phone when several clients have
	 * it, else by the name or address given) and its address (asked for when it has several), and
	 * hands both to the callback; nothing when no client is chosen.
	 */
	public void pickClient(ClientSelectionCallback callback , String callerId , Client known , String name , String address , Component parent , Object options)
	{
		Vector<Client> callers = findClientsByPhone(callerId);
		Client chosen = known != null ? known : callers.size() == 1 ? callers.get(0) : null;
		if (chosen == null)
		{
			String search = !callers.isEmpty() ? callers.get(0).getTelefonMobil() : name != null && name.length() > 0 ? name : address;
			Frame frame = parent == null ? null : (Frame) SwingUtilities.getAncestorOfClass(Frame.class , parent);
			chosen = new ClientChooserDialog(frame instanceof JFrame ? (JFrame) frame : (JFrame) ColorUtils.mainFrame , search).panel.selectedClient;
		}
		if (chosen == null)
		{
			return;
		}
		Vector<AddressListItem> addresses = AddressDao.loadAddresses(chosen);
		AddressHolder holder = addresses.isEmpty() ? null : addresses.get(0);
		if (addresses.size() > 1)
		{
			holder = (AddressHolder) JOptionPane.showInputDialog(parent , "Adresa de livrare" , chosen.toString() , JOptionPane.QUESTION_MESSAGE , null ,
					addresses.toArray() , holder);
		}
		callback.onClientSelected(chosen , holder);
	}

	/** The client and the address (when given) of the order being taken; the address is then located. */
	public void setClient(Client client , AddressHolder address)
	{
		this.client = client;
		String phones = client == null || client.getTelefoaneShort(" ") == null ? "" : client.getTelefoaneShort(" ");
		clientLabel.setText(client == null ? "" : client + " " + phones);
		if (client != null && phoneField.getText().trim().isEmpty() && client.getTelefonMobil() != null)
		{
			phoneField.setText(client.getTelefonMobil());
		}
		if (address != null)
		{
			addressField.setText(address.isPlainText() ? address.getPlainText() : address.getAddress().toString());
			locate();
		}
	}

	/** Geocodes the address and shows its delivery zone. */
	public void locate()
	{
		String address = addressField.getText().trim();
		zoneLabel.setToolTipText(null);
		if (address.isEmpty())
		{
			zoneLabel.setText("");
			return;
		}
		try
		{
			GeocodingBeanInterface place = DeliveryLocator.geocode(address);
			if (place == null)
			{
				zoneLabel.setText("Adresa negasita");
				return;
			}
			String zone = DeliveryLocator.findZone(place.getLatitude() , place.getLongitude());
			zoneLabel.setText("Zona: " + (zone == null ? "in afara zonelor" : zone));
			zoneLabel.setToolTipText(place.getDisplay_name());
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(this , e);
			zoneLabel.setText("Localizare indisponibila");
		}
	}

	/** Reads the delivery orders again and shows them. */
	@Override
	public void refresh()
	{
		displayOrders(fetchOrders(this));
	}

	/** The product tabs and the orders read again. */
	public static void reloadOrders(LivrariMainPanel panel)
	{
		panel.reloadTabs();
		panel.refresh();
	}

	/** The open delivery orders (only the user's on a post that only watches), by priority. */
	public static Vector fetchOrders(LivrariMainPanel panel)
	{
		Vector orders = panel.logic.getDeliveryOrders(deliveryTableIds() , noController ? ((Agent) panel.currentUser).id : -1);
		Collections.sort(orders , new OrderPriorityComparator(panel));
		return orders;
	}

	/** Shows the orders, the chosen ones staying chosen. */
	public void displayOrders(Vector orders)
	{
		Runnable show = () -> {
			Vector<Integer> chosen = new Vector<Integer>();
			for (Object order : getSelectedOrders(this))
			{
				chosen.add(((Order) order).getId());
			}
			tm.setRows(orders);
			for (int row = 0; row < orders.size(); row++)
			{
				if (chosen.contains(((Order) orders.get(row)).getId()))
				{
					ordersTable.addRowSelectionInterval(row , row);
				}
			}
		};
		if (SwingUtilities.isEventDispatchThread())
		{
			show.run();
		}
		else
		{
			SwingUtilities.invokeLater(show);
		}
	}

	/** Prints the notes of the chosen orders (sends them to the kitchen with marcajOnly). */
	public void printOrders()
	{
		Vector orders = getSelectedOrders(this);
		if (orders.isEmpty())
		{
			Dialogs.showWarning(this , "Alegeti comenzile de tiparit" , Labels.nuPotContinua);
			return;
		}
		for (Object item : orders)
		{
			Order order = (Order) item;
			if (marcajOnly)
			{
				logic.sendOrder(order , logic.getProductGroup(order.getTable()));
			}
			else
			{
				logic.printDelivery(order);
			}
		}
		refresh();
	}

	/** Whether the post takes orders: a post without -controller only watches (the user is told so). */
	public static boolean isAllowed(LivrariMainPanel panel)
	{
		if (noController)
		{
			Dialogs.showWarning(panel , "Functie indisponibila pe acest post" , Labels.nuPotContinua);
			return false;
		}
		return true;
	}

	public static Vector getSelectedOrders(LivrariMainPanel panel)
	{
		Vector orders = new Vector();
		for (int row : panel.ordersTable.getSelectedRows())
		{
			orders.add(panel.tm.getRow(panel.ordersTable.convertRowIndexToModel(row)));
		}
		return orders;
	}

	public static void markPrinted(LivrariMainPanel panel)
	{
		panel.logic.markPrinted(getSelectedOrders(panel));
	}

	/** No order chosen, the list read again. */
	public static void resetOrderState(LivrariMainPanel panel)
	{
		panel.ordersTable.clearSelection();
		panel.refresh();
	}

	public static void resetPrintState(LivrariMainPanel panel)
	{
		panel.copies.setValue(1);
	}

	public static int getPrintCopies(LivrariMainPanel panel)
	{
		return (Integer) panel.copies.getValue();
	}

	/** When the order must arrive: its delivery time, else livrariMinute minutes (setting, 60) after it was taken. */
	static long due(Order order)
	{
		return order.getDeliveryTime() != null ? order.getDeliveryTime().getTime()
				: order.getStartTime() + Settings.getInstance().getInt("livrariMinute" , 60) * 60000L;
	}

	public static boolean isOverdue(Order order)
	{
		return !order.isLaPlata() && System.currentTimeMillis() > due(order);
	}

	public static boolean isUrgent(Order order)
	{
		return !order.isLaPlata() && System.currentTimeMillis() > due(order) - URGENT_MINUTES * 60000L;
	}

	/** Late orders first, then urgent, then the others, those being paid last; of each, the ones not printed yet first. */
	public static int getPriority(Order order)
	{
		int priority = order.isLaPlata() ? 6 : isOverdue(order) ? 0 : isUrgent(order) ? 2 : 4;
		return priority + (order.isPrinted() ? 1 : 0);
	}

	/** The ids of the tables (locations) named by the module, in their order. */
	public static Vector<Integer> deliveryTableIds()
	{
		Vector<Integer> ids = new Vector<Integer>();
		Vector all = RestLogic.getInstance().getLocations(RestLogic.ALL_LOCATIONS);
		for (Object name : locations)
		{
			for (Object item : all)
			{
				if (((LocationItem) item).name.equalsIgnoreCase(((String) name).trim()))
				{
					ids.add(((LocationItem) item).id);
				}
			}
		}
		return ids;
	}

	/** The table a new delivery order is kept at: the first one named, 0 for none. */
	public static int deliveryTableId()
	{
		Vector<Integer> ids = deliveryTableIds();
		return ids.isEmpty() ? 0 : ids.get(0);
	}

	/** The clients whose mobile or fixed phone is this number (the last 9 digits compared). */
	public static Vector<Client> findClientsByPhone(String phone)
	{
		Vector<Client> found = new Vector<Client>();
		String wanted = lastDigits(phone);
		if (wanted.length() < 6)
		{
			return found;
		}
		for (Client client : GroupManager.getInstance().getClients())
		{
			if (wanted.equals(lastDigits(client.getTelefonMobil())) || wanted.equals(lastDigits(client.getTelefonFix())))
			{
				found.add(client);
			}
		}
		return found;
	}

	private static String lastDigits(String phone)
	{
		String digits = phone == null ? "" : phone.replaceAll("\\D" , "");
		return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
	}

	/** The cells of the order being taken: product, quantity, value. */
	static final class ItemsSource implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			SaleLine line = (SaleLine) data.get(row);
			return column == 0 ? line.product : column == 1 ? ColumnWidths.formatQuantity(line.quantity) : ColumnWidths.formatAmount(line.quantity * line.price);
		}

		@Override
		public boolean isCellEditable(int row , int column)
		{
			return false;
		}

		@Override
		public void setValueAt(Object value , int row , int column , Vector data)
		{
		}
	}
}
