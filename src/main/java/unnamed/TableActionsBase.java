/*
 * The order of one table on the touch sale screen: its header (table, operator, client,
 * promotion, protocol), its lines and total, the categories and products to add, and the buttons of
 * the order's actions; the variant (TableActionsPanel) supplies the buttons of its own screens and
 * the popup menu of further actions. The order is opened (beforeAction) when the first thing is
 * done at a table without one.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.touch2.TouchMain2;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public abstract class TableActionsBase extends JPanel
{
	public Order order;
	public RestLogic logic;
	public ProfileSettings config;
	public Agent waiter;
	public ProductGroup table;
	public TouchMain2 main;
	public ObjectTableModel orderTm;

	final Vector tables;
	final boolean makeSelection;
	final boolean fromTables;
	final String preselection;

	final JLabel header = new JLabel();
	final JLabel totals = new JLabel();
	final JTable linesTable;
	final JPanel categoriesPanel = new JPanel(new GridLayout(0 , 4 , 3 , 3));
	final JPanel productsPanel = new JPanel(new GridLayout(0 , 4 , 3 , 3));
	final JPanel buttons = new JPanel(new GridLayout(0 , 8 , 3 , 3));

	/**
	 * The order of the first of the tables (ProductGroup); makeSelection selects a line once it is
	 * added, fromTables makes the back button return to the tables, preselection is the name of the
	 * category shown first.
	 */
	public TableActionsBase(RestLogic logic , TouchMain2 main , ProfileSettings profile , Vector tables , boolean makeSelection , boolean fromTables ,
			String preselection)
	{
		super(new BorderLayout());
		this.logic = logic;
		this.main = main;
		this.config = profile;
		this.tables = tables;
		this.makeSelection = makeSelection;
		this.fromTables = fromTables;
		this.preselection = preselection;
		this.table = (ProductGroup) tables.get(0);
		this.waiter = AdministrationPanel.currentAgent;
		this.order = logic.getOrder(table);
		orderTm = new ObjectTableModel(new String[] { Labels.produs, Labels.cantitate, Labels.pret, Labels.valoare, "Stare" } , ColumnWidths.create(5) ,
				new OrderLinesTableSource());
		linesTable = new JTable(orderTm);
		linesTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		linesTable.setRowHeight(config.fontSize + 12);
		linesTable.setFont(new Font(null , Font.PLAIN , config.fontSize));
		linesTable.getColumnModel().getColumn(0).setPreferredWidth(300);
		header.setFont(new Font(null , Font.BOLD , config.fontSize + 4));
		totals.setFont(new Font(null , Font.BOLD , config.fontSize + 4));
		totals.setForeground(Color.RED);
		build();
		refresh();
	}

	public abstract JButton createTicketButton();

	public abstract JButton createInvoiceButton();

	public abstract void onUpdate();

	public abstract String getBackLabel();

	public abstract JButton createHistoryButton();

	public abstract JButton createPatientButton();

	public abstract JButton createAnalysisButton();

	public abstract JPopupMenu createPopupMenu();

	private void build()
	{
		add(header , BorderLayout.NORTH);
		JPanel left = new JPanel(new BorderLayout());
		left.add(new JScrollPane(linesTable) , BorderLayout.CENTER);
		left.add(totals , BorderLayout.SOUTH);
		JPanel right = new JPanel(new BorderLayout());
		right.add(categoriesPanel , BorderLayout.NORTH);
		JPanel productsHolder = new JPanel(new BorderLayout());
		productsHolder.add(productsPanel , BorderLayout.NORTH);
		right.add(new JScrollPane(productsHolder) , BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT , left , right);
		split.setResizeWeight(0.5);
		add(split , BorderLayout.CENTER);
		Vector categories = ComparatorUtil.getInstance().getCategories(1);
		ProductGroup first = categories.isEmpty() ? null : (ProductGroup) categories.get(0);
		for (Object item : categories)
		{
			final ProductGroup category = (ProductGroup) item;
			JButton button = button(category.label);
			button.addActionListener(e -> showProducts(category));
			categoriesPanel.add(button);
			if (category.label.equalsIgnoreCase(preselection == null ? "" : preselection))
			{
				first = category;
			}
		}
		if (first != null)
		{
			showProducts(first);
		}
		buttons.add(createTicketButton());
		buttons.add(createInvoiceButton());
		buttons.add(createHistoryButton());
		buttons.add(createPatientButton());
		buttons.add(createAnalysisButton());
		addButton("Trimite" , () -> {
			logic.sendOrder(order , table);
			reloadOrderLines();
		});
		addButton("Nota" , () -> {
			logic.printOrder(order , table);
			refresh();
		});
		addButton("Incasare" , this::payCash);
		addButton("Plata valori" , this::payValues);
		addButton(Labels.sterge , this::deleteLines);
		addButton("Mod preparare" , this::chooseModPreparare);
		addButton("Ordine servire" , this::chooseServire);
		addButton("Transfer" , this::transferLines);
		addButton("Transfer client" , this::transferToClient);
		final JButton actions = button(Labels.actiuni);
		actions.addActionListener(e -> createPopupMenu().show(actions , 0 , actions.getHeight()));
		buttons.add(actions);
		JButton back = button(getBackLabel());
		back.addActionListener(e -> main.showTables());
		buttons.add(back);
		for (Component component : buttons.getComponents())
		{
			component.setFont(new Font(null , Font.BOLD , config.fontSize));
		}
		add(buttons , BorderLayout.SOUTH);
	}

	private JButton button(String text)
	{
		JButton button = new JButton(text);
		button.setFont(new Font(null , Font.BOLD , config.fontSize));
		button.setPreferredSize(new Dimension(120 , config.fontSize * 4));
		return button;
	}

	private void addButton(String text , Runnable action)
	{
		JButton button = button(text);
		button.addActionListener(e -> {
			if (order == null && !text.equals("Transfer"))
			{
				Dialogs.showWarning(this , Labels.comandaGoala , Labels.nuPotContinua);
				return;
			}
			action.run();
		});
		buttons.add(button);
	}

	private void showProducts(ProductGroup category)
	{
		productsPanel.removeAll();
		for (Product product : ComparatorUtil.getInstance().listProducts(category.recordId , 1))
		{
			final Product chosen = product;
			JButton button = button("<html><center>" + product.getName() + "<br>" + ColumnWidths.formatAmount(product.getPrice()) + "</center></html>");
			button.addActionListener(e -> addProduct((TableActionsPanel) this , chosen , this));
			productsPanel.add(button);
		}
		productsPanel.revalidate();
		productsPanel.repaint();
	}

	/**
	 * Adds the product to the owner's order (opened if need be): a product sold by weight asks its
	 * quantity; a product that is a menu option offers its choices (ChooseProductDialog) and the
	 * product chosen is added at the choice's price.
	 */
	public static void addProduct(TableActionsPanel owner , Product product , Component component)
	{
		double quantity = 1;
		double price = product.getPrice();
		Vector choices = owner.logic.getOptionItems(product.getId());
		if (!choices.isEmpty())
		{
			MenuItemRow chosen = new ChooseProductDialog(choices).chosenProduct;
			if (chosen == null)
			{
				return;
			}
			product = ComparatorUtil.getInstance().findProduct(chosen.productId);
			price = chosen.price;
			quantity = chosen.quantity;
		}
		else if (!owner.logic.isSoldByPiece(product.getId()))
		{
			String answer = JOptionPane.showInputDialog(component , "Cantitatea" , "1");
			if (!Validators.correctDouble(answer) || StringUtils.toDouble(answer) <= 0)
			{
				return;
			}
			quantity = StringUtils.toDouble(answer);
		}
		owner.beforeAction();
		if (owner.order == null || owner.logic.addSale(owner.order , product , quantity , price , "") < 0)
		{
			Dialogs.showError(component , Labels.operatieEsuata , Labels.nuPotContinua);
			return;
		}
		owner.reloadOrderLines();
		if (owner.makeSelection && owner.orderTm.getRowCount() > 0)
		{
			owner.linesTable.setRowSelectionInterval(owner.orderTm.getRowCount() - 1 , owner.orderTm.getRowCount() - 1);
		}
	}

	/** Opens the table's order when it has none. */
	public void beforeAction()
	{
		createOrder();
	}

	/** The table's order, opened for the waiter when it has none. */
	public Order createOrder()
	{
		if (order == null)
		{
			order = logic.createOrder(table , waiter);
			table.operatorId = order == null ? 0 : order.getUser();
			refreshHeader();
		}
		return order;
	}

	/** Reads the order and its lines again and shows them. */
	public void refresh()
	{
		reloadOrder();
		reloadOrderLines();
	}

	/** Reads the order again (operator, client, promotion, flags) and shows its header. */
	public void reloadOrder()
	{
		order = order == null ? logic.getOrder(table) : logic.findOrder(order.getId());
		if (order != null && order.getStopTime() != null)
		{
			order = null;
		}
		table.operatorId = order == null ? 0 : order.getUser();
		refreshHeader();
	}

	public void refreshHeader()
	{
		StringBuilder text = new StringBuilder("<html>").append(logic.formatTable(table.zone , table.number));
		if (order != null)
		{
			text.append(" &nbsp; Nota ").append(order.getId()).append(" &nbsp; ").append(logic.getUser(order.getUser()).name);
			if (order.getIdClient() > 0 && GroupManager.getInstance().getClient(order.getIdClient()) != null)
			{
				text.append(" &nbsp; Client: ").append(GroupManager.getInstance().getClient(order.getIdClient()));
			}
			for (Object promotion : DatabaseSession2.getInstance().getPromotions())
			{
				if (((Promotion) promotion).id == order.getIdPromotie())
				{
					text.append(" &nbsp; ").append(Labels.promotie).append(": ").append(((Promotion) promotion).getDisplayName());
				}
			}
			if (order.isProtocol())
			{
				text.append(" &nbsp; <font color=\"red\">").append(Labels.protocol).append("</font>");
			}
			if (order.isLaPlata())
			{
				text.append(" &nbsp; <font color=\"blue\">LA PLATA</font>");
			}
			if (Validators.correctString(order.getDetalii()))
			{
				text.append("<br>").append(order.getDetalii());
			}
		}
		header.setText(text.append("</html>").toString());
		onUpdate();
	}

	/** Reads the order's lines again (equal lines together) and shows them with the total. */
	public void reloadOrderLines()
	{
		orderTm.setRows(order == null ? new Vector() : logic.findOrderLinesById(order.getId() , true , -1 , new IdentityFinder()));
		refreshTotals();
	}

	public void refreshTotals()
	{
		Order stored = order == null ? null : logic.findOrder(order.getId());
		if (stored != null)
		{
			order.setTotal(stored.getTotal());
		}
		double discount = order == null ? 0 : logic.computeDiscount(order , -1);
		totals.setText("TOTAL " + ColumnWidths.formatAmount(order == null ? 0 : order.getTotal())
				+ (discount > 0 ? "   (discount " + ColumnWidths.formatAmount(discount) + ")" : ""));
	}

	/** The ids of the order lines behind the selected rows. */
	Vector<Integer> selectedLineIds()
	{
		Vector<Integer> ids = new Vector<Integer>();
		for (int row : linesTable.getSelectedRows())
		{
			ids.addAll(((SaleLine) orderTm.getRow(row)).selectedIds);
		}
		return ids;
	}

	private void deleteLines()
	{
		Vector<Integer> ids = selectedLineIds();
		if (ids.isEmpty())
		{
			return;
		}
		if (!logic.deleteSales(order , ids))
		{
			Dialogs.showWarning(this , "Produsele trimise la bucatarie nu se pot sterge" , Labels.nuPotContinua);
		}
		reloadOrderLines();
	}

	private void chooseModPreparare()
	{
		Vector<Integer> ids = selectedLineIds();
		if (ids.isEmpty())
		{
			return;
		}
		SaleLine line = (SaleLine) orderTm.getRow(linesTable.getSelectedRow());
		String mode = new ModPrepararePickerDialog(4 , logic.getModPreparari() , line.product).modPreparare;
		if (mode != null)
		{
			logic.setModPreparare(ids , mode);
			reloadOrderLines();
		}
	}

	private void chooseServire()
	{
		Vector<Integer> ids = selectedLineIds();
		if (ids.isEmpty())
		{
			return;
		}
		int servire = new ServeOrderDialog(logic.getOrdineServire()).idServire;
		if (servire > 0)
		{
			logic.setServire(ids , servire);
			reloadOrderLines();
		}
	}

	/** Moves lines of this table's order to another table's (SalesPanel). */
	private void transferLines()
	{
		beforeAction();
		Vector others = new Vector();
		for (Object item : logic.getTables(-1))
		{
			if (!item.equals(table))
			{
				others.add(item);
			}
		}
		ProductGroup destination = (ProductGroup) Dialogs.chooseOption(others.toArray() , 5 , true);
		if (destination != null && logic.createOrder(destination , waiter) != null)
		{
			new SalesPanel(logic , table , destination);
			refresh();
		}
	}

	/** Pays the order in cash: the banknotes counted (ValueCountPanel, setting cashValues) must cover its total; the change is shown. */
	private void payCash()
	{
		logic.recalculate(order);
		refreshTotals();
		final ValueCountPanel panel = new ValueCountPanel(ValueItem.fromSetting("cashValues" , "1,5,10,50,100,200,500" , " lei"));
		final JDialog dialog = Dialogs.createDialog(panel , ColorUtils.mainFrame , "Incasare " + ColumnWidths.formatAmount(order.getTotal()) , 2);
		final boolean[] ok = new boolean[1];
		panel.okButtonInterface = () -> {
			ok[0] = true;
			dialog.dispose();
		};
		dialog.setVisible(true);
		if (ok[0])
		{
			close(panel.grandTotal , "Numerar");
		}
	}

	/**
	 * Pays the order in value tickets (SaleDialog2, setting ticketValues) or with a voucher: the
	 * tickets' total, a sum typed on the keypad, or a voucher's value; with TIPARESTE_VOUCHER what
	 * is paid over the total comes back as a new voucher.
	 */
	private void payValues()
	{
		logic.recalculate(order);
		refreshTotals();
		SaleDialog2 sale = new SaleDialog2(ValueItem.fromSetting("ticketValues" , "10,15,20,25,30" , " tichet") , null);
		JDialog dialog = Dialogs.createDialog(new VoucherPanel(sale) , ColorUtils.mainFrame , "Plata " + ColumnWidths.formatAmount(order.getTotal()) , 1.5);
		sale.parent = dialog;
		dialog.setVisible(true);
		switch (sale.outcome)
		{
			case VALOARE_DIN_CALCUL:
				close(sale.total , "Tichete");
				break;
			case TIPARESTE_VOUCHER:
				double total = order.getTotal();
				if (close(sale.total , "Tichete") >= 0 && lastPaid > total)
				{
					Voucher voucher = logic.createVoucher(MathUtils.round(lastPaid - total , 2));
					Dialogs.showInfo(this , "Voucher " + voucher.reference + ": " + ColumnWidths.formatAmount(voucher.value) , Labels.succes);
				}
				break;
			case SUMA_MANUALA:
				close(Validators.correctDouble(sale.kp.valueS) ? StringUtils.toDouble(sale.kp.valueS) : 0 , "Suma manuala");
				break;
			case VALOARE_DIN_VOUCHER:
				close(sale.total , sale.details);
				break;
			default:
				break;
		}
	}

	/**
	 * Adds the payment to the order when it covers its total (a smaller one is refused and not
	 * kept), closes it (fiscal receipt) and shows the change; the receipt's number, or -1 while the
	 * order stays open.
	 */
	/** What had been paid of the order when close last added a payment. */
	private double lastPaid;

	private int close(double amount , String details)
	{
		if (amount < order.getTotal())
		{
			Dialogs.showWarning(this , "Achitat " + ColumnWidths.formatAmount(amount) + " din " + ColumnWidths.formatAmount(order.getTotal()) + ", rest de plata "
					+ ColumnWidths.formatAmount(MathUtils.round(order.getTotal() - amount , 2)) , Labels.nuPotContinua);
			return -1;
		}
		double paid = logic.addPayment(order , amount , details);
		lastPaid = paid;
		if (paid < 0)
		{
			Dialogs.showError(this , Labels.operatieEsuata , Labels.nuPotContinua);
			return -1;
		}
		int receipt = logic.closeOrder(order , table);
		if (receipt < 0)
		{
			Dialogs.showError(this , "Bonul nu a fost emis" , Labels.nuPotContinua);
			return -1;
		}
		Dialogs.showInfo(this , "Rest: " + ColumnWidths.formatAmount(MathUtils.round(paid - order.getTotal() , 2)) , "Bon " + receipt);
		main.showTables();
		return receipt;
	}

	/**
	 * Runs the action of another part of the program (the invoicing or clinic screens) with these
	 * arguments; where that part is not installed the user is told so.
	 */
	static void runAction(String className , ActionEvent event , Object... arguments)
	{
		try
		{
			for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors())
			{
				if (constructor.getParameterCount() == arguments.length)
				{
					constructor.setAccessible(true);
					((ActionListener) constructor.newInstance(arguments)).actionPerformed(event);
					return;
				}
			}
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			Logger.logError(TableActionsBase.class.getName() , className + ": " + e , null);
		}
		catch (ReflectiveOperationException e)
		{
			Logger.logException(TableActionsBase.class.getName() , e);
			return;
		}
		Dialogs.showWarning((Component) arguments[0] , Labels.functieNeimplementata , Labels.nuPotContinua);
	}

	/** The cells of the order lines: product (and preparation mode), quantity, price, value, status. */
	static final class OrderLinesTableSource implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector rows)
		{
			SaleLine line = (SaleLine) rows.get(row);
			switch (column)
			{
				case 0:
					return Validators.correctString(line.label) ? line.product + " (" + line.label + ")" : line.product;
				case 1:
					return ColumnWidths.formatQuantity(line.quantity);
				case 2:
					return ColumnWidths.formatAmount(line.price);
				case 3:
					return line.value;
				default:
					return line.status + (line.sent ? "" : " *");
			}
		}

		@Override
		public boolean isCellEditable(int row , int column)
		{
			return false;
		}

		@Override
		public void setValueAt(Object value , int row , int column , Vector rows)
		{
		}
	}

	/**
	 * Moves lines between this order and another table's open order that has a client
	 * (TransferSalesDialog); a warning when there is none.
	 */
	private void transferToClient()
	{
		beforeAction();
		Vector others = new Vector();
		Vector<ro.ixsanix.utils.Order> orders = new Vector<ro.ixsanix.utils.Order>();
		for (Object item : logic.getTables(-1))
		{
			ro.ixsanix.utils.Order other = item.equals(table) ? null : logic.getOrder((ProductGroup) item);
			if (other != null && other.getIdClient() > 0 && other.getId() != order.getId())
			{
				others.add(clientLabel((ProductGroup) item , other));
				orders.add(other);
			}
		}
		if (others.isEmpty())
		{
			Dialogs.showWarning(this , "Nu exista alte comenzi deschise ale unor clienti" , Labels.nuPotContinua);
			return;
		}
		Object chosen = Dialogs.chooseOption(others.toArray() , 3 , true);
		if (chosen != null)
		{
			ro.ixsanix.utils.Order other = orders.get(others.indexOf(chosen));
			new TransferSalesDialog(logic , clientLabel(table , order) , order.getId() , chosen.toString() , other.getId()).setVisible(true);
			refresh();
		}
	}

	private String clientLabel(ProductGroup group , ro.ixsanix.utils.Order of)
	{
		Object client = of.getIdClient() > 0 ? GroupManager.getInstance().getClient(of.getIdClient()) : null;
		return logic.formatTable(group.zone , group.number) + (client == null ? "" : " - " + client);
	}
}
