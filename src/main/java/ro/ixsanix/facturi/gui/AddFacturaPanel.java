/*
 * The invoice editor: the header (client, client group filter, delegate, agent, warehouse,
 * reference, due days), the kind of document, the line being entered (product, quantity, unit,
 * discount, price without and with VAT), the lines and the totals, and the save buttons of each
 * kind (fiscal invoice, paid invoice, aviz, offer, firm order). It opens in FacturareDialog
 * (load, then initialize) or as the edit tab of the invoice lists (addEntry, loadFactura).
 */
package ro.ixsanix.facturi.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.ixsanix.utils.facturi.FacturaItemView;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AddressExtraDetails;
import unnamed.Agent;
import unnamed.AgentComboListener;
import unnamed.AgentManager;
import unnamed.AvizListener;
import unnamed.CategoryRecord;
import unnamed.ColorUtils;
import unnamed.ColumnWidths;
import unnamed.ComandaFermaListener;
import unnamed.ComboModel;
import unnamed.ComboRefreshListener;
import unnamed.ComparatorUtil;
import unnamed.Dialogs;
import unnamed.FacturaFiscalaListener;
import unnamed.FacturaItemTableModel;
import unnamed.FacturaTipDocumentListener;
import unnamed.GroupManager;
import unnamed.InvoiceActionListener;
import unnamed.InvoiceFieldFocusListener;
import unnamed.InvoiceFocusTraversalPolicy;
import unnamed.InvoiceKeyListener;
import unnamed.InvoiceOptions;
import unnamed.InvoicePanelFocusGainedListener;
import unnamed.IssuedInvoice;
import unnamed.IssuedInvoiceRow;
import unnamed.InvoiceRecord;
import unnamed.JuridicaClientListener;
import unnamed.Labels;
import unnamed.MathUtils;
import unnamed.ObjectTableModel;
import unnamed.OfertaListener;
import unnamed.PaymentListener;
import unnamed.ProductComboListener2;
import unnamed.ProductPriceFocusListener;
import unnamed.ProfileSettings;
import unnamed.SaleLine;
import unnamed.SalesInvoiceService;
import unnamed.SaveAndCloseListener;
import unnamed.SelectAllFocusListener;
import unnamed.SelectedClientListener;
import unnamed.StringUtils;
import unnamed.TablePopupListener;
import unnamed.TabSelector;
import unnamed.TaxRateManager;
import unnamed.TaxRecord;
import unnamed.ViewRefreshCallback;
import unnamed.WrapRows;
import unnamed.FacturareDialog;

public class AddFacturaPanel extends JPanel
{
	/** The document being edited: its id, number and state. */
	public static final class Factura
	{
		public int idFactura;
		public String numar;
		public int status;
		public int docType;
		public Timestamp date;
	}

	/** The client combo; refresh reads the clients (of the chosen group) again. */
	public final class ClientCombo extends JComboBox
	{
		public void refresh()
		{
			Object selected = getSelectedItem();
			Vector<Client> clients = GroupManager.getModelItems();
			Object group = groupCombo.getSelectedItem();
			if (group instanceof String && !Labels.toate.equals(group))
			{
				clients = SalesInvoiceService.getInstance().clientsOfGroup((String) group);
			}
			clientModel.setItems(clients);
			if (selected != null && clientModel.getIndexOf(selected) >= 0)
			{
				setSelectedItem(selected);
			}
		}
	}

	/** The product combo; reload reads the products again. */
	public static final class ProductCombo extends JComboBox
	{
		private final ComboModel model = new ComboModel(new Vector());

		ProductCombo()
		{
			setModel(model);
		}

		public void reload()
		{
			Object selected = getSelectedItem();
			model.setItems(ComparatorUtil.getInstance().getProducts());
			if (selected != null)
			{
				setSelectedItem(selected);
			}
		}
	}

	/** The lines' table model. */
	public static final class ItemsTableModel extends ObjectTableModel
	{
		ItemsTableModel()
		{
			super(new String[] { Labels.produs, "UM", Labels.cantitate, "Magazie", "Pret fara TVA", "Valoare", "TVA" } , ColumnWidths.forColumns(7) ,
					new FacturaItemTableModel());
		}

		public void setItems(Vector items)
		{
			setRows(items);
		}

		public Object getItemAt(int row)
		{
			return getRow(row);
		}
	}

	public Agent emitent;
	public JDialog parentDialog;
	public Delegat forcedDelegat;
	/** The currency the prices are turned into (null: lei). */
	public String valutaSelectata;
	public final ItemsTableModel itemsTm = new ItemsTableModel();
	/** Told after a save when the editor is a tab (no dialog), so the list comes to the front. */
	public TabSelector afterSave;

	private final Component owner;
	private final ComboModel clientModel = new ComboModel(new Vector());
	private final ClientCombo clientCombo = new ClientCombo();
	private final JComboBox groupCombo = new JComboBox();
	private final ComboModel groupModel = clientModel;
	private final JComboBox delegatCombo = new JComboBox();
	private final JComboBox agentCombo = new JComboBox();
	private final ComboModel stockModel = new ComboModel(new Vector());
	private final JComboBox stockCombo = new JComboBox(stockModel);
	private final JTextField referenceField = new JTextField(10);
	private final JTextField dueField = new JTextField("0" , 4);
	private final JLabel headerLabel = new JLabel(" ");
	private final JLabel typeLabel = new JLabel();
	private final JCheckBox includeVat = new JCheckBox("Pretul include TVA");
	private final ProductCombo productCombo = new ProductCombo();
	private final JTextField quantityField = new JTextField("1" , 5);
	private final JTextField unitField = new JTextField("buc" , 4);
	private final JTextField discountField = new JTextField("0" , 4);
	private final JTextField priceField = new JTextField(7);
	private final JTextField vatPriceField = new JTextField(7);
	private final JLabel lineValue = new JLabel(" ");
	private final JButton addButton = new JButton(Labels.adauga);
	private final JTable itemsTable = new JTable(itemsTm);
	private final JTextField valueField = new JTextField(8);
	private final JTextField vatField = new JTextField(8);
	private final JTextField totalField = new JTextField(8);
	private final JTextField paidField = new JTextField(8);
	private final JButton facturaButton = new JButton("Factura fiscala");
	private final JButton paidButton = new JButton("Factura achitata");
	private final JButton avizButton = new JButton("Aviz");
	private final JButton ofertaButton = new JButton("Oferta");
	private final JButton comandaButton = new JButton("Comanda ferma");
	private final Hashtable<FacturaEmisaTipDocumentEnum, JRadioButton> typeButtons = new Hashtable<FacturaEmisaTipDocumentEnum, JRadioButton>();

	private FacturaEmisaTipDocumentEnum tipDocument = FacturaEmisaTipDocumentEnum.FACTURA;
	private Factura editedFactura;
	private String header = "";
	private Client loadedClient;
	private int loadedAgentId;
	private int loadedDelegateId;

	public AddFacturaPanel(Component owner)
	{
		super(new BorderLayout());
		this.owner = owner;
		build();
	}

	/** The editor with preset header values (keys "referinta", "scadenta"). */
	public AddFacturaPanel(Component owner , Hashtable values)
	{
		this(owner);
		if (values != null && values.get("referinta") != null)
		{
			referenceField.setText(String.valueOf(values.get("referinta")));
		}
		if (values != null && values.get("scadenta") != null)
		{
			dueField.setText(String.valueOf(values.get("scadenta")));
		}
	}

	private void build()
	{
		clientCombo.setModel(clientModel);
		clientCombo.addActionListener(e -> clientChanged());
		groupCombo.addActionListener(e -> clientCombo.refresh());
		JButton delegatButton = new JButton("Adauga delegat");
		delegatButton.addActionListener(new JuridicaClientListener(this , this));
		JPanel head = new JPanel();
		head.setLayout(new BoxLayout(head , BoxLayout.Y_AXIS));
		JPanel first = new JPanel(new WrapRows(this));
		first.add(headerLabel);
		first.add(typeLabel);
		ButtonGroup types = new ButtonGroup();
		for (FacturaEmisaTipDocumentEnum type : new FacturaEmisaTipDocumentEnum[] { FacturaEmisaTipDocumentEnum.FACTURA, FacturaEmisaTipDocumentEnum.AVIZ,
				FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA, FacturaEmisaTipDocumentEnum.COMANDA_FERMA })
		{
			JRadioButton button = new JRadioButton(type.title);
			button.addActionListener(new FacturaTipDocumentListener(this , type));
			types.add(button);
			typeButtons.put(type , button);
			first.add(button);
		}
		head.add(first);
		JPanel second = new JPanel(new WrapRows(this));
		second.add(new JLabel("Grup"));
		second.add(groupCombo);
		second.add(new JLabel(Labels.client));
		second.add(clientCombo);
		second.add(new JLabel("Delegat"));
		second.add(delegatCombo);
		second.add(delegatButton);
		head.add(second);
		JPanel third = new JPanel(new WrapRows(this));
		third.add(new JLabel("Agent"));
		third.add(agentCombo);
		third.add(new JLabel("Magazie"));
		third.add(stockCombo);
		third.add(new JLabel("Referinta"));
		third.add(referenceField);
		third.add(new JLabel("Scadenta (zile)"));
		third.add(dueField);
		third.add(includeVat);
		head.add(third);
		JPanel entry = new JPanel(new WrapRows(this));
		entry.add(new JLabel(Labels.produs));
		entry.add(productCombo);
		entry.add(new JLabel(Labels.cantitate));
		entry.add(quantityField);
		entry.add(new JLabel("UM"));
		entry.add(unitField);
		entry.add(new JLabel("Discount %"));
		entry.add(discountField);
		entry.add(new JLabel("Pret fara TVA"));
		entry.add(priceField);
		entry.add(new JLabel("Pret cu TVA"));
		entry.add(vatPriceField);
		entry.add(addButton);
		entry.add(lineValue);
		head.add(entry);
		add(head , BorderLayout.NORTH);
		add(new JScrollPane(itemsTable) , BorderLayout.CENTER);
		JPanel foot = new JPanel(new GridLayout(0 , 1));
		JPanel totals = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (JTextField field : new JTextField[] { valueField, vatField, totalField })
		{
			field.setEditable(false);
		}
		totals.add(new JLabel(Labels.valoare));
		totals.add(valueField);
		totals.add(new JLabel(Labels.tva));
		totals.add(vatField);
		totals.add(new JLabel(Labels.total));
		totals.add(totalField);
		totals.add(new JLabel("Suma achitata"));
		totals.add(paidField);
		foot.add(totals);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton close = new JButton("Inchide");
		close.addActionListener(new SaveAndCloseListener(this));
		// editing: the stored document again; otherwise a new document in its own window
		JButton again = new JButton("Reincarca / fereastra noua");
		again.addActionListener(new SelectedClientListener(this));
		facturaButton.addActionListener(new FacturaFiscalaListener(this));
		paidButton.addActionListener(new PaymentListener(this));
		avizButton.addActionListener(new AvizListener(this));
		ofertaButton.addActionListener(new OfertaListener(this));
		comandaButton.addActionListener(new ComandaFermaListener(this));
		for (JButton button : new JButton[] { facturaButton, paidButton, avizButton, ofertaButton, comandaButton, again, close })
		{
			buttons.add(button);
		}
		foot.add(buttons);
		add(foot , BorderLayout.SOUTH);

		productCombo.addActionListener(new ProductComboListener2(this));
		productCombo.addFocusListener(new InvoicePanelFocusGainedListener(this));
		priceField.addFocusListener(new ProductPriceFocusListener(this));
		vatPriceField.addFocusListener(new InvoiceFieldFocusListener(this));
		dueField.addFocusListener(new SelectAllFocusListener(this));
		InvoiceKeyListener keys = new InvoiceKeyListener(this);
		for (JTextField field : new JTextField[] { quantityField, discountField, priceField, vatPriceField })
		{
			field.addKeyListener(keys);
		}
		addButton.addActionListener(new InvoiceActionListener(this));
		itemsTable.addMouseListener(new TablePopupListener(this));
		itemsTable.setRowHeight(itemsTable.getRowHeight() * 2);
		entry.setFocusCycleRoot(true);
		entry.setFocusTraversalPolicy(new InvoiceFocusTraversalPolicy(this));
		delegatCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
		refreshTotals();
		setTipDocument(this , tipDocument);
	}

	// ---- opening: the lines, the client and the options; then the lists are read ----

	/**
	 * The lines (FacturaItemView, or an order's SaleLine: its product, quantity and price at its
	 * product's VAT rate, less its order's promotion percent) and the client to invoice; includeVat:
	 * the prices given include VAT.
	 */
	public void load(Vector lines , Client client , InvoiceOptions options , boolean includesVat)
	{
		Vector<FacturaItemView> items = new Vector<FacturaItemView>();
		for (Object line : lines == null ? new Vector() : lines)
		{
			if (line instanceof FacturaItemView)
			{
				items.add((FacturaItemView) line);
			}
			else if (line instanceof SaleLine)
			{
				items.add(orderLine((SaleLine) line , includesVat));
			}
		}
		itemsTm.setItems(items);
		loadedClient = client;
		includeVat.setSelected(includesVat);
		if (options != null && options.tipDocument != null)
		{
			tipDocument = options.tipDocument;
		}
		String currency = SalesInvoiceService.valuta();
		valutaSelectata = currency.isEmpty() ? null : currency;
		refreshTotals();
	}

	/** The order's line as an invoice line, less its order's promotion percent; its price is with VAT when includesVat is set. */
	private static FacturaItemView orderLine(SaleLine sale , boolean includesVat)
	{
		FacturaItemView line = new FacturaItemView();
		line.productId = sale.productId;
		line.produs = sale.product;
		line.cantitate = sale.quantity;
		line.cotaTva = vatRate(ComparatorUtil.getInstance().findProduct(sale.productId));
		line.ppuCuTva = includesVat ? sale.price : MathUtils.round(sale.price * (1 + line.cotaTva / 100) , 4);
		line.ppuFaraTva = includesVat ? MathUtils.round(sale.price / (1 + line.cotaTva / 100) , 4) : sale.price;
		line.discount = RestLogic.getInstance().discountPercent(sale.orderId);
		return line;
	}

	/** Reads the lists (clients, groups, agents, warehouses, products) and shows the loaded values. */
	public void initialize()
	{
		reloadPanel(this);
		if (loadedClient != null)
		{
			clientCombo.setSelectedItem(loadedClient);
		}
		Object agent = emitent;
		if (loadedAgentId > 0)
		{
			agent = AgentManager.getInstance().getAgent(loadedAgentId);
		}
		selectById(agentCombo , agent instanceof Agent ? ((Agent) agent).id : 0);
		clientChanged();
		setTipDocument(this , tipDocument);
	}

	public void setHeader(String header)
	{
		this.header = header == null ? "" : header;
		headerLabel.setText(this.header);
	}

	private static void selectById(JComboBox combo , int id)
	{
		for (int i = 0 ; i < combo.getItemCount() ; i++)
		{
			Object item = combo.getItemAt(i);
			if (item instanceof Agent && ((Agent) item).id == id || item instanceof Delegat && ((Delegat) item).id == id)
			{
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	private void clientChanged()
	{
		Object selected = clientCombo.getSelectedItem();
		Vector delegates = new Vector();
		if (selected instanceof ClientPersJuridica)
		{
			delegates = SalesInvoiceService.getInstance().getDelegatesForClient(((ClientPersJuridica) selected).getIdPersJuridica());
		}
		Vector items = new Vector();
		items.add(" ");
		items.addAll(delegates);
		delegatCombo.setModel(new javax.swing.DefaultComboBoxModel(items));
		if (forcedDelegat != null)
		{
			delegatCombo.setSelectedItem(forcedDelegat);
		}
		else if (loadedDelegateId > 0)
		{
			selectById(delegatCombo , loadedDelegateId);
		}
	}

	/** The lines' value, VAT and total; the paid amount starts as the total. */
	public void refreshTotals()
	{
		double value = 0;
		double vat = 0;
		for (Object element : itemsTm.data)
		{
			FacturaItemView line = (FacturaItemView) element;
			value += line.getValoare();
			vat += line.getValoareTva();
		}
		valueField.setText(ColumnWidths.formatAmount(value));
		vatField.setText(ColumnWidths.formatAmount(vat));
		totalField.setText(ColumnWidths.formatAmount(value + vat));
		paidField.setText(ColumnWidths.formatAmount(MathUtils.round(value , 2) + MathUtils.round(vat , 2)));
	}

	// ---- the lists' editing (FacturiPanel, EasySellFacturiPanel) ----

	/** Loads the listed document for editing. */
	public void addEntry(InvoiceRecord record)
	{
		loadFactura(this , record.number , record.getId());
	}

	public void loadFactura(IssuedInvoice invoice)
	{
		loadFactura(this , invoice.number , invoice.getId());
	}

	/** Loads the stored document with this id (its number is shown) for editing. */
	public static void loadFactura(AddFacturaPanel panel , String numar , int idFactura)
	{
		Vector<FacturaItemView> lines = new Vector<FacturaItemView>();
		Hashtable<String, Object> details = new Hashtable<String, Object>();
		IssuedInvoiceRow row = SalesInvoiceService.getInstance().findDocument(idFactura , lines , details);
		if (row == null)
		{
			Dialogs.showError(panel , "Documentul " + numar + " nu mai exista" , Labels.nuPotContinua);
			return;
		}
		Factura factura = new Factura();
		factura.idFactura = row.id;
		factura.numar = row.number;
		factura.status = row.status;
		factura.docType = row.docType;
		factura.date = row.date;
		panel.loadedAgentId = (Integer) details.get("id_agent");
		panel.loadedDelegateId = (Integer) details.get("id_delegate");
		panel.load(lines , GroupManager.getInstance().getClient(row.clientId) , new InvoiceOptions(FacturaEmisaTipDocumentEnum.of(row.docType)) , false);
		panel.editedFactura = factura;
		panel.referenceField.setText(row.referenceNumber);
		panel.setHeader(details.get("header") + "");
		panel.initialize();
		panel.typeLabel.setText(row.getNumberAndSeries());
	}

	/** Starts a new document in the dialog, for the chosen client. */
	public static void openFacturaDialog(AddFacturaPanel panel)
	{
		Client client = (Client) (panel.clientCombo.getSelectedItem() instanceof Client ? panel.clientCombo.getSelectedItem() : null);
		new FacturareDialog(panel , new Vector() , client == null ? 0 : client.getId() , AdministrationPanel.currentUser , "" ,
				new InvoiceOptions(panel.tipDocument));
	}

	// ---- the line being entered ----

	public static void selectProduct(AddFacturaPanel panel , Product product)
	{
		double rate = vatRate(product);
		double price = product.getPrice();
		int decimals = ProfileSettings.getInstance().decimals + 1;
		// the product's price includes VAT
		panel.vatPriceField.setText(ColumnWidths.format(price , decimals));
		panel.priceField.setText(ColumnWidths.format(MathUtils.round(price / (1 + rate / 100) , decimals) , decimals));
		recalculate(panel);
	}

	private static double vatRate(Product product)
	{
		CategoryRecord category = ComparatorUtil.getInstance().getCategory(product.getIdCategorie());
		TaxRecord tax = category == null ? null : TaxRateManager.getInstance().getTax(category.taxGroupId);
		return tax == null ? 0 : tax.rate;
	}

	/** Shows the value of the line being entered (or nothing while it is incomplete). */
	public static void recalculate(AddFacturaPanel panel)
	{
		FacturaItemView line = panel.readLine(false);
		panel.lineValue.setText(line == null ? " " : Labels.valoare + " " + ColumnWidths.formatAmount(line.getValoare() + line.getValoareTva()));
	}

	/** The line of the entry fields; null (with a warning when warn is set) when it is incomplete. */
	private FacturaItemView readLine(boolean warn)
	{
		String problem = null;
		Object selected = productCombo.getSelectedItem();
		if (!(selected instanceof Product))
		{
			problem = "Alegeti produsul";
		}
		else if (!Validators.correctDouble(quantityField.getText()) || StringUtils.parseDouble(quantityField.getText()) == 0)
		{
			problem = "Cantitatea nu este un numar";
		}
		else if (!Validators.correctDouble(discountField.getText()))
		{
			problem = "Discountul nu este un numar";
		}
		else if (!Validators.correctDouble(priceField.getText()) || !Validators.correctDouble(vatPriceField.getText()))
		{
			problem = "Pretul nu este un numar";
		}
		if (problem != null)
		{
			if (warn)
			{
				Dialogs.showWarning(this , problem , Labels.nuPotContinua);
			}
			return null;
		}
		Product product = (Product) selected;
		FacturaItemView line = new FacturaItemView();
		line.productId = product.getId();
		line.produs = product.getName();
		line.um = unitField.getText().trim();
		line.cantitate = StringUtils.parseDouble(quantityField.getText());
		line.discount = StringUtils.parseDouble(discountField.getText());
		line.cotaTva = vatRate(product);
		line.ppuFaraTva = StringUtils.parseDouble(priceField.getText());
		line.ppuCuTva = StringUtils.parseDouble(vatPriceField.getText());
		if (stockCombo.getSelectedItem() instanceof AddressExtraDetails)
		{
			AddressExtraDetails store = (AddressExtraDetails) stockCombo.getSelectedItem();
			line.idMagazie = store.id;
			line.magazie = store.name;
		}
		return line;
	}

	/** Adds the line of the entry fields to the lines. */
	public static void addLine(AddFacturaPanel panel)
	{
		FacturaItemView line = panel.readLine(true);
		if (line == null)
		{
			return;
		}
		panel.itemsTm.data.add(line);
		panel.itemsTm.fireTableDataChanged();
		panel.refreshTotals();
		panel.quantityField.setText("1");
		panel.discountField.setText("0");
		panel.lineValue.setText(" ");
	}

	/** Puts the line back into the entry fields. */
	public static void loadItemForEdit(AddFacturaPanel panel , FacturaItemView line)
	{
		Product product = ComparatorUtil.getInstance().findProduct(line.productId);
		if (product != null)
		{
			panel.productCombo.setSelectedItem(product);
		}
		int decimals = ProfileSettings.getInstance().decimals + 1;
		panel.quantityField.setText(ColumnWidths.formatQuantity(line.cantitate));
		panel.unitField.setText(line.um);
		panel.discountField.setText(ColumnWidths.format(line.discount , 2));
		panel.priceField.setText(ColumnWidths.format(line.ppuFaraTva , decimals));
		panel.vatPriceField.setText(ColumnWidths.format(line.ppuCuTva , decimals));
		recalculate(panel);
	}

	public static void removeItem(AddFacturaPanel panel , int row)
	{
		if (row < 0 || row >= panel.itemsTm.data.size())
		{
			return;
		}
		panel.itemsTm.data.remove(row);
		panel.itemsTm.fireTableDataChanged();
		panel.refreshTotals();
	}

	/** Leaving the product: a product chosen but not priced gets its price. */
	public static void finishRow(AddFacturaPanel panel)
	{
		if (panel.productCombo.getSelectedItem() instanceof Product && panel.priceField.getText().trim().isEmpty())
		{
			selectProduct(panel , (Product) panel.productCombo.getSelectedItem());
		}
	}

	public static void refreshRow(AddFacturaPanel panel)
	{
		recalculate(panel);
	}

	// ---- the kind of document and the saves ----

	/** The kind of document: its save buttons are the ones shown. */
	public static void setTipDocument(AddFacturaPanel panel , FacturaEmisaTipDocumentEnum type)
	{
		panel.tipDocument = type;
		panel.typeButtons.get(type).setSelected(true);
		panel.facturaButton.setVisible(type == FacturaEmisaTipDocumentEnum.FACTURA);
		panel.paidButton.setVisible(type == FacturaEmisaTipDocumentEnum.FACTURA);
		panel.avizButton.setVisible(type == FacturaEmisaTipDocumentEnum.AVIZ);
		panel.ofertaButton.setVisible(type == FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA);
		panel.comandaButton.setVisible(type == FacturaEmisaTipDocumentEnum.COMANDA_FERMA);
		panel.typeLabel.setText(panel.editedFactura == null ? "" : panel.editedFactura.numar);
	}

	/**
	 * Stores the lines as a document of this type code (1 offer, 3 invoice, 6 aviz), the paid
	 * amount as its payment when paid is set; the editor then starts over. The order type is the
	 * sale order's, which the document leaves as it is. Gives the document's id, 0 when nothing
	 * was stored (the reason is shown).
	 */
	public static int saveFactura(AddFacturaPanel panel , String title , int tip , Vector items , boolean paid , double amount , StockLogic.COMANDA_TYPE type)
	{
		return panel.save(title , tip , items , paid ? amount : 0 , "");
	}

	/** Stores the lines as a firm order (type 8, status 2) delivered at the address; gives its id (0: not stored). */
	public static int saveComanda(AddFacturaPanel panel , StockLogic.COMANDA_TYPE type , StructuredAddress address)
	{
		String delivery = address == null ? null : address.getField(AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT);
		return panel.save("Comanda ferma" , FacturaEmisaTipDocumentEnum.COMANDA_FERMA.code , getFacturaItems(panel) , 0 , delivery == null ? "" : "Livrare: " + delivery);
	}

	private int save(String title , int tip , Vector items , double paid , String delivery)
	{
		Object client = clientCombo.getSelectedItem();
		if (!(client instanceof Client))
		{
			Dialogs.showError(this , Labels.alegetiUnClient , Labels.nuPotContinua);
			return 0;
		}
		if (items.isEmpty())
		{
			Dialogs.showError(this , Labels.comandaGoala , Labels.nuPotContinua);
			return 0;
		}
		if (!Validators.correctInteger(dueField.getText().trim()))
		{
			Dialogs.showError(this , "Scadenta nu este un numar de zile" , Labels.nuPotContinua);
			return 0;
		}
		IssuedInvoice doc = new IssuedInvoice();
		doc.docType = tip;
		// a firm order's state is 2 (issued_invoices.status)
		doc.status = tip == FacturaEmisaTipDocumentEnum.COMANDA_FERMA.code ? 2 : tip;
		doc.clientId = ((Client) client).getId();
		doc.referenceNumber = referenceField.getText().trim();
		doc.date = new Timestamp(System.currentTimeMillis());
		if (editedFactura != null)
		{
			doc.id = editedFactura.idFactura;
			// a document that changes its kind is numbered again, in the series of the new kind
			doc.number = editedFactura.docType == tip ? editedFactura.numar : null;
			doc.series = SalesInvoiceService.getSeries(tip);
			doc.date = editedFactura.date;
		}
		Timestamp due = new Timestamp(doc.date.getTime() + Integer.parseInt(dueField.getText().trim()) * 86400000L);
		int agentId = agentCombo.getSelectedItem() instanceof Agent ? ((Agent) agentCombo.getSelectedItem()).id : 0;
		int delegateId = delegatCombo.getSelectedItem() instanceof Delegat ? ((Delegat) delegatCombo.getSelectedItem()).id : 0;
		String text = (header + " " + delivery).trim();
		try
		{
			int id = SalesInvoiceService.getInstance().saveDocument(doc , items , agentId , delegateId , due , text , paid);
			Dialogs.showInfo(this , title + " " + doc.getNumberAndSeries() + " a fost salvata" , Labels.succes);
			finishEditing(this);
			return id;
		}
		catch (SQLException | RuntimeException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return 0;
		}
	}

	/** The delivery address of the document: the client's first address line, with its name. */
	public static StructuredAddress resolveAddress(Factura edited , Client client)
	{
		StructuredAddress address = new StructuredAddress();
		if (client != null)
		{
			address.setField(AddressFieldType.NAME , client.toString());
			if (!client.getAdrese().isEmpty())
			{
				address.setField(AddressFieldType.UNSTRUCTURED_ADDRESS_PLAIN_TEXT , client.getAdrese().get(0));
			}
		}
		if (edited != null)
		{
			address.setField(AddressFieldType.PREVIOUS_INVOICE_REFERENCE , edited.numar);
		}
		return address;
	}

	/** Ends the editing: the editor is emptied and, as a tab, hands over to the list. */
	public static void finishEditing(AddFacturaPanel panel)
	{
		panel.editedFactura = null;
		panel.loadedAgentId = 0;
		panel.loadedDelegateId = 0;
		panel.itemsTm.setItems(new Vector());
		panel.referenceField.setText("");
		panel.refreshTotals();
		setTipDocument(panel , panel.tipDocument);
		if (panel.parentDialog == null && panel.afterSave != null)
		{
			panel.afterSave.showTab();
		}
	}

	/** Reads the lists again. */
	public static void reloadPanel(AddFacturaPanel panel)
	{
		new ComboRefreshListener(panel).refresh();
		new AgentComboListener(panel).refresh();
		new ViewRefreshCallback(panel).refresh();
		panel.productCombo.reload();
	}

	public static void updatePanel(AddFacturaPanel panel)
	{
		panel.clientCombo.refresh();
		panel.refreshTotals();
	}

	public void focusClientCombo()
	{
		clientCombo.requestFocusInWindow();
	}

	// ---- the parts, for the listeners ----

	public static JDialog getParentDialog(AddFacturaPanel panel)
	{
		return panel.parentDialog;
	}

	public static Component getDialogParent(AddFacturaPanel panel)
	{
		return panel;
	}

	public static Component getOwnerComponent(AddFacturaPanel panel)
	{
		return panel.owner == null ? ColorUtils.mainFrame : panel.owner;
	}

	public static Factura getEditedFactura(AddFacturaPanel panel)
	{
		return panel.editedFactura;
	}

	public static Factura getCurrentFactura(AddFacturaPanel panel)
	{
		return panel.editedFactura;
	}

	/** Issued documents may be changed by the administrators only. */
	public static boolean isEditingAllowed(AddFacturaPanel panel)
	{
		Agent user = AdministrationPanel.currentUser;
		return user != null && AgentManager.getInstance().hasPermission(user.id , "group_bo_users");
	}

	public static Vector getFacturaItems(AddFacturaPanel panel)
	{
		return new Vector(panel.itemsTm.data);
	}

	public static ItemsTableModel getItemsTableModel(AddFacturaPanel panel)
	{
		return panel.itemsTm;
	}

	public static JTable getItemsTable(AddFacturaPanel panel)
	{
		return panel.itemsTable;
	}

	public static ClientCombo getClientComboBox(AddFacturaPanel panel)
	{
		return panel.clientCombo;
	}

	public static JComboBox getDelegate(AddFacturaPanel panel)
	{
		return panel.delegatCombo;
	}

	public static JComboBox getAgentCombo(AddFacturaPanel panel)
	{
		return panel.agentCombo;
	}

	public static ComboModel getGroupComboModel(AddFacturaPanel panel)
	{
		return panel.groupModel;
	}

	public static JComboBox getGroupCombo(AddFacturaPanel panel)
	{
		return panel.groupCombo;
	}

	public static ComboModel getStockModel(AddFacturaPanel panel)
	{
		return panel.stockModel;
	}

	public static ProductCombo getProductCombo(AddFacturaPanel panel)
	{
		return panel.productCombo;
	}

	public static boolean isPriceEditable(AddFacturaPanel panel)
	{
		return panel.priceField.isEditable();
	}

	public static JCheckBox getIncludeVatBox(AddFacturaPanel panel)
	{
		return panel.includeVat;
	}

	public static JTextField getPriceField(AddFacturaPanel panel)
	{
		return panel.priceField;
	}

	public static JTextField getVatPriceField(AddFacturaPanel panel)
	{
		return panel.vatPriceField;
	}

	public static JTextField getQuantityField(AddFacturaPanel panel)
	{
		return panel.quantityField;
	}

	public static JTextField getUnitField(AddFacturaPanel panel)
	{
		return panel.unitField;
	}

	public static JTextField getDiscountField(AddFacturaPanel panel)
	{
		return panel.discountField;
	}

	public static JButton getAddButton(AddFacturaPanel panel)
	{
		return panel.addButton;
	}

	public static JTextField getPaidAmountField(AddFacturaPanel panel)
	{
		return panel.paidField;
	}

	/** The due days field. */
	public static JTextField getInputField(AddFacturaPanel panel)
	{
		return panel.dueField;
	}

	// the header's focus order after the client: group, delegate, agent, warehouse, reference, due days, product

	public static Component getSecondComponent(AddFacturaPanel panel)
	{
		return panel.groupCombo;
	}

	public static Component getThirdComponent(AddFacturaPanel panel)
	{
		return panel.delegatCombo;
	}

	public static Component getFourthComponent(AddFacturaPanel panel)
	{
		return panel.agentCombo;
	}

	public static Component getFifthComponent(AddFacturaPanel panel)
	{
		return panel.stockCombo;
	}

	public static Component getSixthComponent(AddFacturaPanel panel)
	{
		return panel.referenceField;
	}

	public static Component getSeventhComponent(AddFacturaPanel panel)
	{
		return panel.dueField;
	}

	public static Component getEighthComponent(AddFacturaPanel panel)
	{
		return panel.productCombo;
	}
}
