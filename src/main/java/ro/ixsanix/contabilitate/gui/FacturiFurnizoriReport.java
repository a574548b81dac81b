/*
 * The supplier register (tab of the main window). Tab "Facturi": the invoices of the supplier
 * chosen (of all), with what is paid of them; the paid column is changed on the screen (or with
 * the row popup's full payment) until a payment records it; the popup also marks an invoice as
 * paid before the program, and changes or deletes an invoice that has no NIR. Tab "Tipuri
 * cheltuieli": the expense types with their accounts. Tab "Document": records a supplier document
 * on the supplier's account: an invoice without NIR or a fiscal receipt (a changed one replaces
 * the supplier's document of the same series and number), or a payment, which pays what the paid
 * column shows more than was paid. "Alege factura de plata" prepares the payment of what is left
 * of an invoice. The register is printed and exported to Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AddExpenseTypeAction;
import unnamed.BasePanel;
import unnamed.ClearReportAction;
import unnamed.ClearSupplierFieldsListener;
import unnamed.ColumnWidths;
import unnamed.Database;
import unnamed.DateField;
import unnamed.Dialogs;
import unnamed.ExcelExporter;
import unnamed.InvoicePopupListener;
import unnamed.InvoiceRow;
import unnamed.InvoiceTableModel2;
import unnamed.Labels;
import unnamed.MathUtils;
import unnamed.ObjectTableModel;
import unnamed.Refreshable;
import unnamed.ReportFocusListener;
import unnamed.ReportManager;
import unnamed.RubricRegistry;
import unnamed.SelectInvoiceRowAction;
import unnamed.StockComboModel;
import unnamed.SupplierCombo;
import unnamed.SupplierInvoiceSaveListener;
import unnamed.SupplierInvoiceTableModel;
import unnamed.SupplierItem;
import unnamed.SupplierReportFocusListener;
import unnamed.SupplierSpreadsheetExporter;
import unnamed.SupplierTotalsRefresher;

public final class FacturiFurnizoriReport extends BasePanel
{
	public static final String[] headers = { Labels.data, "Numar", Labels.valoare, Labels.tva, Labels.total, "Achitat" };
	private static final String[] TYPES = { "Factura", "Bon fiscal", "Plata" };

	private final JTabbedPane tabs = new JTabbedPane();
	private final SupplierCombo supplierCombo = new SupplierCombo();
	private final ObjectTableModel model = new ObjectTableModel(headers , null , new InvoiceTableModel2(this));
	private final JTable table = new JTable(model);
	private final JTextField netTotal = total();
	private final JTextField vatTotal = total();
	private final JTextField grandTotal = total();
	private final JTextField paidTotal = total();
	private final JList rubrics = new JList();
	private final JComboBox accountCombo = new JComboBox();
	private final StockComboModel accountModel = new StockComboModel(new Vector());
	private final JTextField supplierName = new JTextField(20);
	private final JTextField invoiceNumber = new JTextField(10);
	private final JComboBox typeCombo = new JComboBox(TYPES);
	private final JTextField series = new JTextField(6);
	private final JTextField documentNumber = new JTextField(10);
	private final JTextField amount = new JTextField(10);
	private final JTextField description = new JTextField(30);
	private final DateField datePicker = new DateField();
	private final JButton applyButton = new JButton("Aplica plata");
	private final Refreshable dataSource = new SupplierTotalsRefresher(this);
	private final SupplierInvoiceTableModel report = new SupplierInvoiceTableModel(this);

	private static JTextField total()
	{
		JTextField field = new JTextField(10);
		field.setEditable(false);
		return field;
	}

	@Override
	public void doStuff()
	{
		setName("Facturi furnizori");
		setLayout(new BorderLayout());
		accountCombo.setModel(accountModel);
		dataSource.refresh();

		JPanel register = new JPanel(new BorderLayout());
		JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
		filters.add(new JLabel("Furnizor"));
		supplierCombo.combo.addFocusListener(new SupplierReportFocusListener(this));
		filters.add(supplierCombo.combo);
		JButton show = new JButton("Afiseaza");
		show.addActionListener(e -> reloadData());
		filters.add(show);
		JButton choose = new JButton("Alege factura de plata");
		choose.addActionListener(new SelectInvoiceRowAction(this , this));
		filters.add(choose);
		JButton print = new JButton(Labels.print);
		print.addActionListener(e -> print());
		filters.add(print);
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> exportExcel());
		filters.add(excel);
		register.add(filters , BorderLayout.NORTH);
		table.addMouseListener(new InvoicePopupListener(this , this));
		table.putClientProperty("terminateEditOnFocusLost" , Boolean.TRUE);
		register.add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel totals = new JPanel(new FlowLayout(FlowLayout.LEFT));
		totals.add(new JLabel(Labels.valoare));
		totals.add(netTotal);
		totals.add(new JLabel(Labels.tva));
		totals.add(vatTotal);
		totals.add(new JLabel(Labels.total));
		totals.add(grandTotal);
		totals.add(new JLabel("Achitat"));
		totals.add(paidTotal);
		register.add(totals , BorderLayout.SOUTH);
		tabs.addTab("Facturi" , register);

		JPanel types = new JPanel(new BorderLayout());
		JButton addType = new JButton("Adauga tip cheltuiala");
		AddExpenseTypeAction addTypeAction = new AddExpenseTypeAction(this , this);
		addType.addActionListener(e -> addTypeAction.perform());
		JPanel typeButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		typeButtons.add(addType);
		types.add(typeButtons , BorderLayout.NORTH);
		types.add(new JScrollPane(rubrics) , BorderLayout.CENTER);
		tabs.addTab("Tipuri cheltuieli" , types);

		JPanel document = new JPanel(new BorderLayout());
		JPanel form = new JPanel(new GridLayout(0 , 2 , 4 , 4));
		form.add(new JLabel("Cont (furnizor)"));
		accountCombo.addFocusListener(new ReportFocusListener(this));
		accountCombo.addActionListener(e -> {
			SupplierItem account = (SupplierItem) accountCombo.getSelectedItem();
			supplierName.setText(account == null || account.id <= 0 ? "" : account.name);
			if (account != null && account.id > 0)
			{
				supplierCombo.select(account.id);
			}
		});
		form.add(accountCombo);
		form.add(new JLabel("Furnizor"));
		supplierName.setEditable(false);
		form.add(supplierName);
		form.add(new JLabel("Factura platita"));
		form.add(invoiceNumber);
		form.add(new JLabel("Tip document"));
		form.add(typeCombo);
		form.add(new JLabel("Serie"));
		form.add(series);
		form.add(new JLabel("Numar"));
		form.add(documentNumber);
		form.add(new JLabel("Suma"));
		form.add(amount);
		form.add(new JLabel("Descriere"));
		form.add(description);
		form.add(new JLabel(Labels.data));
		form.add(datePicker);
		document.add(form , BorderLayout.NORTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		applyButton.addActionListener(e -> applyPayment());
		buttons.add(applyButton);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new SupplierInvoiceSaveListener(this , document));
		buttons.add(save);
		JButton clear = new JButton("Goleste");
		clear.addActionListener(new ClearSupplierFieldsListener(this));
		buttons.add(clear);
		JButton newDocument = new JButton("Document nou");
		newDocument.addActionListener(new ClearReportAction(this));
		buttons.add(newDocument);
		document.add(buttons , BorderLayout.CENTER);
		tabs.addTab("Document" , document);
		add(tabs , BorderLayout.CENTER);
		loadInvoice(this , null);
		reloadExpenseTypes(this);
		reloadData();
	}

	@Override
	public void refresh()
	{
		dataSource.refresh();
		reloadExpenseTypes(this);
		reloadData();
	}

	/** Reads the invoices of the supplier chosen (of all) again; the changes of the paid column not recorded are dropped. */
	public void reloadData()
	{
		SupplierItem chosen = (SupplierItem) supplierCombo.combo.getSelectedItem();
		model.setRows(Database.getInstance().getFacturiDao().invoiceRows(chosen == null ? 0 : chosen.id));
		updateTotals(this);
	}

	/** Shows the register as recorded. */
	public void refreshView()
	{
		reloadData();
	}

	/** The payment of what the paid column shows more than was paid (for the rows being paid, what is left of them). */
	private void applyPayment()
	{
		SupplierItem account = (SupplierItem) accountCombo.getSelectedItem();
		if (account == null || account.id <= 0)
		{
			Dialogs.showWarning(this , "Alegeti contul destinatie" , Labels.nuPotContinua);
			return;
		}
		double sum = 0;
		StringBuilder numbers = new StringBuilder();
		for (Object item : model.data)
		{
			InvoiceRow row = (InvoiceRow) item;
			if (row.supplierId != account.id)
			{
				continue;
			}
			if (row.purchasePrice > 0)
			{
				row.paid = MathUtils.round(row.storedPaid + row.purchasePrice , 2);
				row.purchasePrice = 0;
			}
			if (MathUtils.round(row.paid - row.storedPaid , 2) != 0)
			{
				sum += row.paid - row.storedPaid;
				numbers.append(numbers.length() > 0 ? ", " : "").append(row.number);
			}
		}
		model.fireTableDataChanged();
		updateTotals(this);
		typeCombo.setSelectedIndex(2);
		amount.setText(ColumnWidths.formatAmount(MathUtils.round(sum , 2)));
		description.setText(numbers.length() > 0 ? "Plata factura " + numbers : "");
	}

	private void print()
	{
		StringBuilder text = new StringBuilder(report.getTitle()).append('\n');
		Hashtable summaries = report.getSummaries();
		for (Object key : summaries.keySet())
		{
			text.append(key).append(": ").append(summaries.get(key)).append('\n');
		}
		for (int column = 0; column < report.getColumnCount(); column++)
		{
			text.append(report.getColumnName(column)).append(column + 1 < report.getColumnCount() ? "\t" : "\n");
		}
		for (Object row : model.data)
		{
			for (int column = 0; column < report.getColumnCount(); column++)
			{
				text.append(report.getCellValue(row , column)).append(column + 1 < report.getColumnCount() ? "\t" : "\n");
			}
		}
		for (int column = 0; column < report.getColumnCount(); column++)
		{
			text.append(report.getFooter(column)).append(column + 1 < report.getColumnCount() ? "\t" : "\n");
		}
		try
		{
			ReportManager.getInstance().print(text.toString() , ReportManager.REPORT_PRINTER);
			Dialogs.showInfo(this , Labels.operatieExecutata , Labels.succes);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	private void exportExcel()
	{
		File file = new File(FileUtils.getTempDir() , "facturi_furnizori.xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(file , model.data , new SupplierSpreadsheetExporter(this) , getFooterData(this));
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + file.getPath() , Labels.succes);
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	// ---- what the register's actions, listeners and models use ----

	public static ObjectTableModel getItemModel(FacturiFurnizoriReport report)
	{
		return report.model;
	}

	public static ObjectTableModel getTableModel(FacturiFurnizoriReport report)
	{
		return report.model;
	}

	public static ObjectTableModel getRowsModel(FacturiFurnizoriReport report)
	{
		return report.model;
	}

	/** The invoices shown (what a payment pays of them is read from their paid column). */
	public static Vector getItemRows(FacturiFurnizoriReport report)
	{
		return report.model.data;
	}

	public static JTable getTable(FacturiFurnizoriReport report)
	{
		return report.table;
	}

	public static JTabbedPane getTabbedPane(FacturiFurnizoriReport report)
	{
		return report.tabs;
	}

	/** The totals of the invoices shown. */
	public static void updateTotals(FacturiFurnizoriReport report)
	{
		double net = 0;
		double vat = 0;
		double total = 0;
		double paid = 0;
		for (Object item : report.model.data)
		{
			InvoiceRow row = (InvoiceRow) item;
			net += row.netAmount;
			vat += row.vatAmount;
			total += row.total;
			paid += row.paid;
		}
		report.netTotal.setText(ColumnWidths.formatAmount(net));
		report.vatTotal.setText(ColumnWidths.formatAmount(vat));
		report.grandTotal.setText(ColumnWidths.formatAmount(total));
		report.paidTotal.setText(ColumnWidths.formatAmount(paid));
	}

	public static void recalculateTotals(FacturiFurnizoriReport report)
	{
		updateTotals(report);
	}

	public static JTextField getNetTotalField(FacturiFurnizoriReport report)
	{
		return report.netTotal;
	}

	public static JTextField getVatTotalField(FacturiFurnizoriReport report)
	{
		return report.vatTotal;
	}

	public static JTextField getGrandTotalField(FacturiFurnizoriReport report)
	{
		return report.grandTotal;
	}

	/** What the printed and exported register shows above the rows: the supplier chosen. */
	public static Hashtable getFooterData(FacturiFurnizoriReport report)
	{
		Hashtable data = new Hashtable();
		Client supplier = report.supplierCombo.getSelectedItem();
		data.put("Furnizor" , supplier == null ? Labels.toate : supplier.toString());
		return data;
	}

	/**
	 * The form for a new document (null), or for changing the invoice: its supplier, series,
	 * number, total, description and date.
	 */
	public static void loadInvoice(FacturiFurnizoriReport report , InvoiceRow row)
	{
		report.typeCombo.setSelectedIndex(0);
		report.invoiceNumber.setText("");
		if (row == null)
		{
			report.accountCombo.setSelectedIndex(report.accountCombo.getItemCount() > 0 ? 0 : -1);
			report.series.setText("");
			report.documentNumber.setText("");
			report.amount.setText("");
			report.description.setText("");
			report.datePicker.setValue(new Date());
			return;
		}
		SupplierItem account = new SupplierItem();
		account.id = row.supplierId;
		report.accountCombo.setSelectedItem(account);
		report.series.setText(row.series);
		report.documentNumber.setText(row.invoiceNumber);
		report.amount.setText(ColumnWidths.formatAmount(row.total));
		report.description.setText(row.description);
		report.datePicker.setValue(row.date);
	}

	public static JTextField getAmountField(FacturiFurnizoriReport report)
	{
		return report.amount;
	}

	public static JTextField getSeriesField(FacturiFurnizoriReport report)
	{
		return report.series;
	}

	public static JTextField getDocumentNumberField(FacturiFurnizoriReport report)
	{
		return report.documentNumber;
	}

	public static JTextField getDescriptionField(FacturiFurnizoriReport report)
	{
		return report.description;
	}

	public static JTextField getInvoiceNumberField(FacturiFurnizoriReport report)
	{
		return report.invoiceNumber;
	}

	public static JTextField getSupplierNameField(FacturiFurnizoriReport report)
	{
		return report.supplierName;
	}

	public static JComboBox getAccountCombo(FacturiFurnizoriReport report)
	{
		return report.accountCombo;
	}

	public static StockComboModel getAccountModel(FacturiFurnizoriReport report)
	{
		return report.accountModel;
	}

	public static SupplierCombo getSupplierCombo(FacturiFurnizoriReport report)
	{
		return report.supplierCombo;
	}

	public static StockComboModel getSupplierModel(FacturiFurnizoriReport report)
	{
		return report.supplierCombo.model;
	}

	public static SupplierCombo getSupplierSelector(FacturiFurnizoriReport report)
	{
		return report.supplierCombo;
	}

	/** The document's account is the supplier chosen in the register. */
	public static void updateSupplierForm(FacturiFurnizoriReport report)
	{
		SupplierItem chosen = (SupplierItem) report.supplierCombo.combo.getSelectedItem();
		if (chosen != null)
		{
			report.accountCombo.setSelectedItem(chosen);
		}
	}

	public static DateField getDatePicker(FacturiFurnizoriReport report)
	{
		return report.datePicker;
	}

	/** 1 invoice, 2 fiscal receipt, 3 payment. */
	public static int getInvoiceType(FacturiFurnizoriReport report)
	{
		return report.typeCombo.getSelectedIndex() + 1;
	}

	public static JButton getApplyButton(FacturiFurnizoriReport report)
	{
		return report.applyButton;
	}

	/** Reads the accounts and suppliers again. */
	public static Refreshable getDataSource(FacturiFurnizoriReport report)
	{
		return report.dataSource;
	}

	public static void reloadExpenseTypes(FacturiFurnizoriReport report)
	{
		report.rubrics.setListData(new Vector(RubricRegistry.getInstance().getRubrics()));
	}

	/** Asks which invoice with something left to pay (of those shown); its id, 0 when none is chosen. */
	public static int chooseInvoice(FacturiFurnizoriReport report , Component parent)
	{
		Vector<InvoiceRow> rows = new Vector<InvoiceRow>();
		Vector<String> choices = new Vector<String>();
		for (Object item : report.model.data)
		{
			if (((InvoiceRow) item).proposedPrice > 0)
			{
				rows.add((InvoiceRow) item);
				choices.add(new Choice((InvoiceRow) item).toString());
			}
		}
		if (choices.isEmpty())
		{
			Dialogs.showMessage(parent , "Nu sunt facturi de platit" , Labels.atentie);
			return 0;
		}
		int chosen = choices.indexOf(JOptionPane.showInputDialog(parent , "Factura de platit" , Labels.factura , JOptionPane.QUESTION_MESSAGE , null ,
				choices.toArray() , choices.get(0)));
		return chosen < 0 ? 0 : rows.get(chosen).id;
	}

	/** An invoice as the chooser shows it. */
	private static final class Choice
	{
		final InvoiceRow row;

		Choice(InvoiceRow row)
		{
			this.row = row;
		}

		@Override
		public String toString()
		{
			return row.number + " din " + ro.prinezo.utils.noarch.Formatters.DATE_FORMAT_RO.format(row.date) + ", rest " + ColumnWidths.formatAmount(
					row.proposedPrice);
		}
	}
}
