/*
 * The clients' addresses: a client's plain address lines and structured addresses (table
 * client_addresses, the fields as JSON; ClientDao stores them), and the modal editor of one
 * structured address, laid out by the address_editor.json resource (its "format" is also how
 * addresses print).
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressEditPanelHeader;
import ro.ixsanix.utils.address.StructuredAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Logger;

public final class AddressDao
{
	/** The label of the addresses entered in the program. */
	static final String LABEL = "Adresa";

	private static final Gson GSON = new Gson();
	static String format;
	static AddressEditPanelHeader layout;

	static
	{
		try (Reader in = new InputStreamReader(AddressDao.class.getResourceAsStream("/address_editor.json"), StandardCharsets.UTF_8))
		{
			JsonObject config = JsonParser.parseReader(in).getAsJsonObject();
			format = config.get("format").getAsString();
			layout = GSON.fromJson(config.get("layout"), AddressEditPanelHeader.class);
			StructuredAddress.defaultFormatter = format;
		}
		catch (Exception e)
		{
			throw new IllegalStateException("address_editor.json", e);
		}
	}

	private AddressDao()
	{
	}

	/** The client's plain address lines, then its structured addresses, as list rows. */
	public static Vector<AddressListItem> loadAddresses(Client client)
	{
		Vector<AddressHolder> parts = new Vector<AddressHolder>();
		DbConnection connection = GroupManager.getInstance().transaction;
		synchronized (GroupManager.getInstance())
		{
			try (PreparedStatement lines = connection.prepare("select address from clients where id = ?");
					PreparedStatement statement = connection.prepare("select label, fields from client_addresses where client_id = ? order by id"))
			{
				lines.setInt(1, client.getId());
				try (ResultSet rs = lines.executeQuery())
				{
					while (rs.next())
					{
						for (String line : StringUtils.split(rs.getString(1), '|'))
						{
							parts.add(new AddressHolder(line, LABEL));
						}
					}
				}
				statement.setInt(1, client.getId());
				try (ResultSet rs = statement.executeQuery())
				{
					while (rs.next())
					{
						StructuredAddress address = new StructuredAddress();
						address.fields = GSON.fromJson(rs.getString(2), new FieldTextMapTypeToken().getType());
						parts.add(new AddressHolder(address, rs.getString(1)));
					}
				}
				connection.commit();
			}
			catch (SQLException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return AddressListItem.fromParts(parts);
	}

	/** Edits a copy of the address in a modal dialog; the copy when OK is pressed, null otherwise. */
	public static StructuredAddress edit(Component owner, StructuredAddress address)
	{
		final StructuredAddress copy = new StructuredAddress();
		copy.fields.putAll(address.fields);
		final AddressEditPanel panel = new AddressEditPanel(copy, format, layout);
		final JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(owner), LABEL, Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		final JButton ok = new JButton("OK");
		final boolean[] accepted = new boolean[1];
		ok.setEnabled(false);
		ok.addActionListener(e -> {
			accepted[0] = true;
			dialog.dispose();
		});
		// event 1: whether every mandatory field is filled
		panel.mandatoryFieldsEventGenerator.addObjectListener(filled -> ok.setEnabled((Boolean) filled), 1);
		panel.refreshHumanReadableAddress(copy);
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(e -> dialog.dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		dialog.getContentPane().add(panel, BorderLayout.CENTER);
		dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return accepted[0] ? copy : null;
	}

	/** The label of a warehouse as the documents print it: its id and name. */
	public static String buildLabel(AddressExtraDetails store)
	{
		return store.id + " - " + store.name;
	}

	// ---- prices report: shelf labels and plain-paper lists of products ----

	/**
	 * Prints the product rows, each as many times as copies gives: PRODUCT_LABEL one shelf label per
	 * copy (name, price, barcode or else internal code), sent one at a time by a LabelPrintThread to
	 * the label printer (setting labelPrinter: a printer's id, default the reports printer);
	 * PRODUCT_PLAIN_PAPER a list titled copies.getLabel(), a line of name and price per copy, on the
	 * reports printer. Nothing to print is told unless silent; true when something was sent.
	 */
	public static boolean print(Component parent, Vector rows, CopiesSource copies, PrintKind kind, boolean silent)
	{
		Vector<String> labels = new Vector<String>();
		StringBuilder list = new StringBuilder(copies.getLabel()).append("\n\n");
		for (Object item : rows)
		{
			ProductRow row = (ProductRow) item;
			String code = row.barcode != null && row.barcode.length() > 0 ? row.barcode : row.internalCode;
			for (int i = 0; i < copies.getCopies(row); i++)
			{
				labels.add(row.name + "\nPret: " + ColumnWidths.format(row.price) + "\n" + code);
				list.append(String.format("%-40s %12s%n", row.name, ColumnWidths.format(row.price)));
			}
		}
		if (labels.isEmpty())
		{
			if (!silent)
			{
				Dialogs.showWarning(parent, "Nu sunt produse de tiparit", Labels.nuPotContinua);
			}
			return false;
		}
		if (kind == PrintKind.PRODUCT_LABEL)
		{
			int printer = Settings.getInstance().getInt("labelPrinter", ReportManager.REPORT_PRINTER);
			new LabelPrintThread(new ro.ixsanix.print.printers.GenericLabelPrinter(printer), labels).start();
		}
		else
		{
			ReportManager.getInstance().print(list.toString());
		}
		return true;
	}

	// ---- the deliveries page: invoicing delivery orders, the stock check ----

	/**
	 * Opens the invoice editor (FacturareDialog, of the invoicing screens) for the agent with the
	 * lines of the delivery orders, all of one client. A warning when none is chosen, when they are
	 * of several clients or of none; true when opened.
	 */
	public static boolean printInvoice(Component owner, RestLogic logic, Vector orders, Agent agent)
	{
		if (orders.isEmpty())
		{
			Dialogs.showWarning(owner, "Alegeti comenzile de facturat", Labels.nuPotContinua);
			return false;
		}
		int clientId = ((Order) orders.get(0)).getIdClient();
		Vector lines = new Vector();
		StringBuilder header = new StringBuilder("Livrare");
		for (Object item : orders)
		{
			Order order = (Order) item;
			if (order.getIdClient() != clientId)
			{
				Dialogs.showWarning(owner, "Comenzile alese sunt ale unor clienti diferiti", Labels.nuPotContinua);
				return false;
			}
			lines.addAll(logic.findOrderLinesById(order.getId(), true, -1, new IdentityFinder()));
			header.append(' ').append(order.getId());
		}
		if (clientId <= 0)
		{
			Dialogs.showWarning(owner, "Comanda nu are client", Labels.nuPotContinua);
			return false;
		}
		new FacturareDialog(owner, lines, clientId, agent, header.toString(), (InvoiceOptions) null);
		return true;
	}

	/**
	 * Whether the stock covers the open delivery orders: for each stock item their products are
	 * taken from, the quantity ordered against the quantity in stock. Shows and gives the items
	 * short ("name: necesar x, in stoc y").
	 */
	public static Vector<String> runStockCheck(RestLogic logic)
	{
		LinkedHashMap<Integer, Double> needed = new LinkedHashMap<Integer, Double>();
		LinkedHashMap<Integer, String> names = new LinkedHashMap<Integer, String>();
		for (Order order : logic.getDeliveryOrders(LivrariMainPanel.deliveryTableIds(), -1))
		{
			for (Object item : logic.findOrderLinesById(order.getId(), false, -1, new IdentityFinder()))
			{
				SaleLine line = (SaleLine) item;
				int stockId = logic.getStockEntryId(line.productId);
				if (stockId > 0)
				{
					needed.merge(stockId, line.quantity, Double::sum);
					names.put(stockId, line.product);
				}
			}
		}
		Vector<String> shortages = new Vector<String>();
		try
		{
			for (Map.Entry<Integer, Double> item : needed.entrySet())
			{
				double quantity = StockLogic.getInstance().getQuantity(item.getKey());
				if (quantity < item.getValue())
				{
					shortages.add(names.get(item.getKey()) + ": necesar " + ColumnWidths.formatQuantity(item.getValue()) + ", in stoc "
							+ ColumnWidths.formatQuantity(quantity));
				}
			}
		}
		catch (SQLException e)
		{
			Logger.logException(AddressDao.class.getName(), e);
			Dialogs.showError(ColorUtils.mainFrame, Labels.operatieEsuata, Labels.nuPotContinua);
			return shortages;
		}
		if (shortages.isEmpty())
		{
			Dialogs.showInfo(ColorUtils.mainFrame, "Stocul acopera comenzile de livrare", "Verificare stoc");
		}
		else
		{
			Dialogs.showWarning(ColorUtils.mainFrame, "Stoc insuficient:\n" + String.join("\n", shortages), "Verificare stoc");
		}
		return shortages;
	}

	/** Enter moves the focus on through the screen's fields as Tab does (the list of quantities of recipe products). */
	public static void register(java.awt.Container screen)
	{
		java.util.Set<java.awt.AWTKeyStroke> keys = new java.util.HashSet<java.awt.AWTKeyStroke>(
				screen.getFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		keys.add(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER , 0));
		screen.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS , keys);
	}

	// ---- the order-line notes dialogs and the order rows' colors ----

	/**
	 * Shows the component: its window is brought to the front, or, when it is in none yet, it is
	 * opened in a modal dialog over the main window.
	 */
	public static void show(Component component)
	{
		java.awt.Window window = SwingUtilities.getWindowAncestor(component);
		if (window != null)
		{
			window.setVisible(true);
			window.toFront();
			return;
		}
		JPanel panel = component instanceof JPanel ? (JPanel) component : new JPanel(new BorderLayout());
		if (panel != component)
		{
			panel.add(component, BorderLayout.CENTER);
		}
		Dialogs.createDialog(panel, ColorUtils.mainFrame, component.getName() == null ? "" : component.getName(), 2).setVisible(true);
	}

	/** A CU choice button: green while chosen, the default look otherwise. */
	static void access$1300(JButton button, boolean selected)
	{
		button.setSelected(selected);
		button.setBackground(selected ? java.awt.Color.GREEN : null);
	}

	/** Marks the field red when its new value differs from the previous one. */
	static void access$2300(Double previous, double value, InputField field)
	{
		boolean changed = previous == null || Double.compare(previous.doubleValue(), value) != 0;
		field.setForeground(changed ? java.awt.Color.RED : java.awt.Color.BLACK);
	}

	private static final java.awt.Color[] SERVING_COLORS = { new java.awt.Color(0xFF, 0xF2, 0xCC), new java.awt.Color(0xDD, 0xEE, 0xFF),
			new java.awt.Color(0xDD, 0xFF, 0xDD), new java.awt.Color(0xFF, 0xDD, 0xEE) };

	/** The background of an order line of this serving order: white for none (below 1), else one of four tints in turn. */
	public static java.awt.Color colorOf(int sortOrder)
	{
		return sortOrder < 1 ? java.awt.Color.WHITE : SERVING_COLORS[(sortOrder - 1) % SERVING_COLORS.length];
	}
}
