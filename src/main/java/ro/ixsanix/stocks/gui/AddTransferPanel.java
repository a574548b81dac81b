/*
 * The transfer form of the stocks screen: source and destination warehouses, type, date and time,
 * document number (typed when useManualDocumentNumber, else from the register), remarks, rate,
 * and the lines (stock, quantity, price; with "Pret achizitie fix" also a bonus quantity, and the
 * typed price is the purchase price). Salveaza saves a new transfer or the one loaded from the
 * list (toEdit), which can also be printed on three forms or exported. Tab from the stock field
 * goes through the transfer focus policy to the quantity; a double click removes a line.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import mseries.ui.MDateEntryField;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.prinezo.utils.noarch.Validators;
import unnamed.BasePanel;
import unnamed.ClearAndFocusListener;
import unnamed.DateUtils;
import unnamed.DeleteRowMouseListener;
import unnamed.Dialogs;
import unnamed.ExportTransferListener;
import unnamed.FocusSelectAllListener;
import unnamed.Formatter;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.PrintTransferFormOneListener;
import unnamed.PrintTransferFormThreeListener;
import unnamed.PrintTransferFormTwoListener;
import unnamed.ProfileSettings;
import unnamed.Refreshable;
import unnamed.ReloadTransferListener;
import unnamed.ResetTransferAction;
import unnamed.SaveTransferAction;
import unnamed.StringUtils;
import unnamed.TabSelector;
import unnamed.TransferDoc;
import unnamed.TransferFocusTraversalPolicy;
import unnamed.TransferItemsTableModel;

public final class AddTransferPanel extends BasePanel
{
	/** The transfer loaded for editing as the save, print and export actions see it. */
	public static final class CurrentTransfer
	{
		public int transferId;
		public int previousStockId;
		public Integer documentNumber;
	}

	/** The stock entry: an editable combo of the stocks that also finds a typed name. */
	public static final class StockField extends JComboBox
	{
		StockField()
		{
			setEditable(true);
		}

		public void selectAllText()
		{
			((JTextField) getEditor().getEditorComponent()).selectAll();
		}

		/** The stock chosen, or the one whose name is typed (or starts with it), or null. */
		public Stock getStock()
		{
			Object item = getSelectedItem();
			if (item instanceof Stock)
			{
				return (Stock) item;
			}
			String text = ((JTextField) getEditor().getEditorComponent()).getText().trim().toLowerCase();
			Stock found = null;
			for (int i = 0; i < getItemCount() && text.length() > 0; i++)
			{
				Stock stock = (Stock) getItemAt(i);
				if (stock.getLabel().toLowerCase().equals(text))
				{
					return stock;
				}
				if (found == null && stock.getLabel().toLowerCase().startsWith(text))
				{
					found = stock;
				}
			}
			return found;
		}
	}

	public final StockLogic stockLogic = StockLogic.getInstance();
	public TransferDoc toEdit;
	private TransferDoc shown;
	public final JComboBox magazieSursa = new JComboBox();
	public final JComboBox magazieDestinatie = new JComboBox();
	public final JComboBox tipTransfer = new JComboBox(StockLogic.TRANSFER_TYPES);
	public final MDateEntryField data = new MDateEntryField();
	public final JTextField time = new JTextField(5);
	public final JTextField nrDocInput = new JTextField(6);
	public final JCheckBox pretAchizitieFix = new JCheckBox("Pret achizitie fix");
	public final ObjectTableModel itemsTm = new ObjectTableModel(
			new String[] { Labels.produs, Labels.cantitate + " (bonus)", Labels.pret, "Valoare", "Cost", "Total cost" } , null ,
			new TransferItemsTableModel());

	private final StockField productField = new StockField();
	private final JTextField quantityField = new JTextField(6);
	private final JTextField priceField = new JTextField(8);
	private final JTextField discountField = new JTextField(6);
	private final JTextField remarksField = new JTextField(20);
	private final JTextField rateField = new JTextField(6);
	private final JButton addButton = new JButton(Labels.adauga);
	private final JLabel totalLabel = new JLabel();

	/** Reloads the transfer list; set by the stocks screen. */
	public Refreshable listRefresher;
	/** Brings the transfer list to the front; set by the stocks screen. */
	public TabSelector listTab;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel header = new JPanel(new GridLayout(0 , 4 , 5 , 5));
		header.add(new JLabel("Din magazia"));
		header.add(magazieSursa);
		header.add(new JLabel("In magazia"));
		header.add(magazieDestinatie);
		header.add(new JLabel("Tip"));
		header.add(tipTransfer);
		header.add(new JLabel("Nr. document"));
		header.add(nrDocInput);
		header.add(new JLabel(Labels.data));
		header.add(data);
		header.add(new JLabel("Ora"));
		header.add(time);
		header.add(new JLabel("Observatii"));
		header.add(remarksField);
		header.add(new JLabel("Curs"));
		header.add(rateField);
		header.add(pretAchizitieFix);

		JPanel productHolder = new JPanel(new BorderLayout());
		productHolder.add(productField , BorderLayout.CENTER);
		productHolder.setFocusCycleRoot(true);
		productHolder.setFocusTraversalPolicy(new TransferFocusTraversalPolicy(this));
		JTextField productEditor = (JTextField) productField.getEditor().getEditorComponent();
		productEditor.addFocusListener(new FocusSelectAllListener(this));
		productEditor.addActionListener(e -> {
			onTextInputFocus(this);
			quantityField.requestFocus();
		});
		quantityField.addActionListener(e -> priceField.requestFocus());
		priceField.addActionListener(e -> {
			if (pretAchizitieFix.isSelected())
			{
				discountField.requestFocus();
			}
			else
			{
				addButton.doClick();
			}
		});
		discountField.addActionListener(e -> addButton.doClick());
		discountField.setEnabled(false);
		pretAchizitieFix.addItemListener(e -> discountField.setEnabled(pretAchizitieFix.isSelected()));
		addButton.addActionListener(e -> addItem());
		JButton clearLine = new JButton("X");
		clearLine.addActionListener(new ClearAndFocusListener(this));
		JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT));
		line.add(new JLabel(Labels.produs));
		productField.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXXXXXXX");
		line.add(productHolder);
		line.add(new JLabel(Labels.cantitate));
		line.add(quantityField);
		line.add(new JLabel(Labels.pret));
		line.add(priceField);
		line.add(new JLabel("Bonus"));
		line.add(discountField);
		line.add(addButton);
		line.add(clearLine);
		JPanel top = new JPanel(new BorderLayout());
		top.add(header , BorderLayout.NORTH);
		top.add(line , BorderLayout.SOUTH);

		JTable table = new JTable(itemsTm);
		table.addMouseListener(new DeleteRowMouseListener(this));

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		button(buttons , Labels.salveaza , new SaveTransferAction(this , this));
		button(buttons , "Goleste" , new ResetTransferAction(this));
		button(buttons , "Formular 1" , new PrintTransferFormOneListener(this , this));
		button(buttons , "Formular 2" , new PrintTransferFormTwoListener(this , this));
		button(buttons , "Formular 3" , new PrintTransferFormThreeListener(this , this));
		button(buttons , "Export" , new ExportTransferListener(this , this));
		JButton list = new JButton("Lista transferuri");
		list.addActionListener(e -> listTab.showTab());
		buttons.add(list);
		buttons.add(totalLabel);

		add(top , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		add(buttons , BorderLayout.SOUTH);
		stockLogic.addListener(new ReloadTransferListener(this) , StockLogic.STOCKS_EVENT);
		reloadData(this);
		clearForm(this);
	}

	private static void button(JPanel buttons , String label , java.awt.event.ActionListener action)
	{
		JButton button = new JButton(label);
		button.addActionListener(action);
		buttons.add(button);
	}

	/** Adds the line typed (stock, quantity, price and bonus) and clears the line's fields. */
	private void addItem()
	{
		Stock stock = productField.getStock();
		if (stock == null)
		{
			Dialogs.showWarning(this , "Alegeti produsul" , Labels.nuPotContinua);
			return;
		}
		if (!Validators.correctDouble(quantityField.getText()) || StringUtils.parseDouble(quantityField.getText()) <= 0)
		{
			Dialogs.showWarning(this , "Cantitate incorecta" , Labels.nuPotContinua);
			quantityField.requestFocus();
			return;
		}
		if (!Validators.correctDouble(priceField.getText()))
		{
			Dialogs.showWarning(this , "Pret incorect" , Labels.nuPotContinua);
			priceField.requestFocus();
			return;
		}
		boolean fixed = pretAchizitieFix.isSelected();
		String bonus = discountField.getText().trim();
		if (fixed && bonus.length() > 0 && !Validators.correctDouble(bonus))
		{
			Dialogs.showWarning(this , "Bonus incorect" , Labels.nuPotContinua);
			discountField.requestFocus();
			return;
		}
		StockTransferItem item = new StockTransferItem();
		item.stockId = stock.getId();
		item.name = stock.getLabel();
		item.quantity = StringUtils.parseDouble(quantityField.getText());
		item.bonus = fixed && bonus.length() > 0 ? StringUtils.parseDouble(bonus) : 0;
		item.price = StringUtils.parseDouble(priceField.getText());
		item.cost = fixed ? item.price : stockLogic.getStockCost(stock.getId());
		itemsTm.data.add(item);
		itemsTm.fireTableDataChanged();
		recalculate();
		clearInputs(this);
		productField.requestFocus();
	}

	/**
	 * Shows the totals of the lines: at the transfer prices and at cost. A transfer just loaded
	 * (toEdit, after its lines) also brings its remarks and rate into their fields.
	 */
	public void recalculate()
	{
		if (toEdit != shown)
		{
			shown = toEdit;
			remarksField.setText(toEdit == null || toEdit.remarks == null ? "" : toEdit.remarks);
			rateField.setText(toEdit == null || toEdit.rate == 0 ? "" : StringUtils.formatDecimal(toEdit.rate , 4));
		}
		double value = 0 , cost = 0;
		for (Object element : itemsTm.data)
		{
			value += ((StockTransferItem) element).getSubtotal();
			cost += ((StockTransferItem) element).getTotal();
		}
		totalLabel.setText(Labels.total + ": " + Formatter.formatAmount(value) + "   cost: " + Formatter.formatAmount(cost));
	}

	/** The stock typed is taken: its price (the purchase price when that is fixed) fills the price field. */
	public static void onTextInputFocus(AddTransferPanel panel)
	{
		Stock stock = panel.productField.getStock();
		if (stock != null)
		{
			panel.productField.setSelectedItem(stock);
			double price = panel.pretAchizitieFix.isSelected() ? panel.stockLogic.getStockCost(stock.getId()) : panel.stockLogic.getStockPrice(stock.getId());
			panel.priceField.setText(StringUtils.formatDecimal(price , 2));
		}
	}

	/** Empties the form for a new transfer (the transfer loaded, if any, is dropped separately). */
	public static void clearForm(AddTransferPanel panel)
	{
		panel.itemsTm.data.removeAllElements();
		panel.itemsTm.fireTableDataChanged();
		clearInputs(panel);
		Date now = new Date();
		panel.data.setValue(now);
		panel.time.setText(DateUtils.formatTime(now));
		panel.nrDocInput.setText("");
		panel.nrDocInput.setEditable(ProfileSettings.getInstance().useManualDocumentNumber);
		panel.remarksField.setText("");
		panel.rateField.setText("");
		panel.pretAchizitieFix.setSelected(false);
		panel.recalculate();
	}

	/** Empties the line's fields. */
	public static void clearInputs(AddTransferPanel panel)
	{
		panel.productField.setSelectedItem(null);
		panel.quantityField.setText("");
		panel.priceField.setText("");
		panel.discountField.setText("");
	}

	/** Reads the warehouses and the stocks again, keeping what is chosen. */
	public static void reloadData(AddTransferPanel panel)
	{
		reload(panel.magazieSursa , panel.stockLogic.getMagazines());
		reload(panel.magazieDestinatie , panel.stockLogic.getMagazines());
		Object stock = panel.productField.getSelectedItem();
		panel.productField.removeAllItems();
		for (Object item : panel.stockLogic.getStocks())
		{
			panel.productField.addItem(item);
		}
		panel.productField.setSelectedItem(stock);
	}

	private static void reload(JComboBox combo , Vector items)
	{
		Object chosen = combo.getSelectedItem();
		combo.removeAllItems();
		for (Object item : items)
		{
			combo.addItem(item);
			if (chosen != null && chosen.toString().equals(item.toString()))
			{
				combo.setSelectedItem(item);
			}
		}
	}

	public static void removeRow(AddTransferPanel panel , int index)
	{
		panel.itemsTm.data.remove(index);
		panel.itemsTm.fireTableDataChanged();
		panel.recalculate();
	}

	public static CurrentTransfer getCurrentTransfer(AddTransferPanel panel)
	{
		if (panel.toEdit == null)
		{
			return null;
		}
		CurrentTransfer current = new CurrentTransfer();
		current.transferId = panel.toEdit.id;
		current.previousStockId = panel.toEdit.sourceId;
		current.documentNumber = panel.toEdit.docNumber;
		return current;
	}

	public static void resetCurrentTransfer(AddTransferPanel panel)
	{
		panel.toEdit = null;
		panel.nrDocInput.setText("");
	}

	public static Refreshable getListRefresher(AddTransferPanel panel)
	{
		return panel.listRefresher;
	}

	public static Component getParentFrame(AddTransferPanel panel)
	{
		return panel;
	}

	public static StockLogic getStockLogic(AddTransferPanel panel)
	{
		return panel.stockLogic;
	}

	public static MDateEntryField getDateInput(AddTransferPanel panel)
	{
		return panel.data;
	}

	public static JTextField getTimeInput(AddTransferPanel panel)
	{
		return panel.time;
	}

	public static JComboBox getFromStockBox(AddTransferPanel panel)
	{
		return panel.magazieSursa;
	}

	public static JComboBox getToStockBox(AddTransferPanel panel)
	{
		return panel.magazieDestinatie;
	}

	public static JComboBox getTransferTypeBox(AddTransferPanel panel)
	{
		return panel.tipTransfer;
	}

	public static JCheckBox getDiscountCheckBox(AddTransferPanel panel)
	{
		return panel.pretAchizitieFix;
	}

	public static JTextField getDiscountField(AddTransferPanel panel)
	{
		return panel.discountField;
	}

	public static JTextField getDocumentNumberField(AddTransferPanel panel)
	{
		return panel.nrDocInput;
	}

	public static ObjectTableModel getItemsModel(AddTransferPanel panel)
	{
		return panel.itemsTm;
	}

	public static String getRemarksField(AddTransferPanel panel)
	{
		return panel.remarksField.getText().trim();
	}

	/** The rate typed, 0 when none or not a number. */
	public static double getRateField(AddTransferPanel panel)
	{
		String rate = panel.rateField.getText().trim();
		return Validators.correctDouble(rate) ? StringUtils.parseDouble(rate) : 0;
	}

	public static StockField getProductField(AddTransferPanel panel)
	{
		return panel.productField;
	}

	public static JTextField getQuantityField(AddTransferPanel panel)
	{
		return panel.quantityField;
	}

	public static JTextField getPriceField(AddTransferPanel panel)
	{
		return panel.priceField;
	}

	/** The button that adds the line typed. */
	public static JButton getSaveButton(AddTransferPanel panel)
	{
		return panel.addButton;
	}

	private static boolean right(int level)
	{
		return StockLogic.hasRight(level == 1 ? "group_transferuri" : level == 2 ? "group_stocuri_gestionare" : "group_bo_users");
	}

	public static boolean hasCreateRightOne(AddTransferPanel panel)
	{
		return right(1);
	}

	public static boolean hasCreateRightTwo(AddTransferPanel panel)
	{
		return right(2);
	}

	public static boolean hasCreateRightThree(AddTransferPanel panel)
	{
		return right(3);
	}

	public static boolean hasUpdateRightOne(AddTransferPanel panel)
	{
		return right(1);
	}

	public static boolean hasUpdateRightTwo(AddTransferPanel panel)
	{
		return right(2);
	}

	public static boolean hasFormOneRightA(AddTransferPanel panel)
	{
		return right(1);
	}

	public static boolean hasFormOneRightB(AddTransferPanel panel)
	{
		return right(2);
	}

	public static boolean hasFormOneRightC(AddTransferPanel panel)
	{
		return right(3);
	}

	public static boolean hasFormTwoRightA(AddTransferPanel panel)
	{
		return right(1);
	}

	public static boolean hasFormTwoRightB(AddTransferPanel panel)
	{
		return right(2);
	}

	public static boolean hasFormTwoRightC(AddTransferPanel panel)
	{
		return right(3);
	}

	public static boolean hasFormThreeRightA(AddTransferPanel panel)
	{
		return right(1);
	}

	public static boolean hasFormThreeRightB(AddTransferPanel panel)
	{
		return right(2);
	}

	public static boolean hasFormThreeRightC(AddTransferPanel panel)
	{
		return right(3);
	}

	public static boolean hasExportRightA(AddTransferPanel panel)
	{
		return right(1);
	}

	public static boolean hasExportRightB(AddTransferPanel panel)
	{
		return right(2);
	}

	public static boolean hasExportRightC(AddTransferPanel panel)
	{
		return right(3);
	}
}
