/*
 * Client invoices and collections (tab of the main window): the invoices of the client chosen with
 * what is paid of them; the paid column records a payment at once (InvoiceClientTableModel). The
 * form enters an invoice by hand (number, value, VAT, total, date), or changes the one opened with
 * a double click outside the paid column (InvoiceSaveListener). "Incasare" opens the client
 * payment dialog: the amount is shared over the client's unpaid invoices, oldest first, unless a
 * payment is typed per invoice; the payment is told to the listeners (event 98). The revenue types
 * with their accounts are listed and added ("Tip venit nou").
 */
package ro.ixsanix.contabilitate.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AccountingReports;
import unnamed.BasePanel;
import unnamed.ClearClientFieldsListener;
import unnamed.ClientReportFocusListener;
import unnamed.ColumnWidths;
import unnamed.Database;
import unnamed.DateField;
import unnamed.Dialogs;
import unnamed.ExpenseTypeCreator;
import unnamed.GroupManager;
import unnamed.InvoiceClientTableModel;
import unnamed.InvoiceRecord;
import unnamed.InvoiceRow;
import unnamed.InvoiceSaveListener;
import unnamed.Labels;
import unnamed.MathUtils;
import unnamed.ObjectTableModel;
import unnamed.OpenClientDialogListener;
import unnamed.PaymentCallback;
import unnamed.PaymentDetailPanel;
import unnamed.PaymentLine;
import unnamed.StringUtils;

public final class FacturiClientiReport extends BasePanel
{
	public static final String[] headers = { Labels.data, "Factura", Labels.valoare, Labels.tva, Labels.total, "Achitat" };
	public static final String[] PAYMENT_TYPES = { "Numerar", "Card", "Ordin de plata" };

	/** The clients, read again by reload(). */
	public static final class ClientCombo extends JComboBox
	{
		public void reload()
		{
			Object chosen = getSelectedItem();
			removeAllItems();
			for (Client client : GroupManager.getInstance().getClients())
			{
				addItem(client);
			}
			if (chosen != null)
			{
				setSelectedItem(chosen);
			}
		}
	}

	private final ClientCombo clientCombo = new ClientCombo();
	private final ObjectTableModel model = new ObjectTableModel(headers , null , new InvoiceClientTableModel(this));
	private final JTable table = new JTable(model);
	private final JTextField[] totals = new JTextField[4];
	private final JTextField seriesField = new JTextField(8);
	private final JTextField totalField = new JTextField(8);
	private final JTextField vatField = new JTextField(8);
	private final JTextField grandTotalField = new JTextField(8);
	private final DateField datePicker = new DateField();
	private final JTextField referenceField = new JTextField(10);
	private final JTextField invoiceNumberField = new JTextField(10);
	private final JTextField notesField = new JTextField(15);
	private final JTextField descriptionField = new JTextField(15);
	private final JList revenueTypes = new JList();
	private InvoiceRecord editingInvoice;

	@Override
	public void doStuff()
	{
		setName("Facturi clienti");
		setLayout(new BorderLayout());
		clientCombo.reload();
		clientCombo.addFocusListener(new ClientReportFocusListener(this));
		clientCombo.addActionListener(e -> refreshView());
		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
		north.add(new JLabel(Labels.client));
		north.add(clientCombo);
		JButton show = new JButton("Afiseaza");
		show.addActionListener(e -> refreshView());
		north.add(show);
		JButton pay = new JButton("Incasare");
		pay.addActionListener(new OpenClientDialogListener(this , this));
		north.add(pay);
		JButton revenue = new JButton("Tip venit nou");
		revenue.addActionListener(e -> new ExpenseTypeCreator(this , this).execute());
		north.add(revenue);
		add(north , BorderLayout.NORTH);

		table.putClientProperty("terminateEditOnFocusLost" , Boolean.TRUE);
		table.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && row >= 0 && table.columnAtPoint(e.getPoint()) != 5)
				{
					edit((InvoiceRow) model.getRow(row));
				}
			}
		});
		JPanel center = new JPanel(new BorderLayout());
		center.add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel sums = new JPanel(new FlowLayout(FlowLayout.LEFT));
		String[] names = { Labels.valoare , Labels.tva , Labels.total , "Achitat" };
		for (int i = 0; i < totals.length; i++)
		{
			totals[i] = new JTextField(9);
			totals[i].setEditable(false);
			sums.add(new JLabel(names[i]));
			sums.add(totals[i]);
		}
		center.add(sums , BorderLayout.SOUTH);
		add(center , BorderLayout.CENTER);

		JPanel form = new JPanel(new GridLayout(0 , 2));
		form.add(new JLabel("Numar factura"));
		form.add(seriesField);
		form.add(new JLabel(Labels.valoare));
		form.add(totalField);
		form.add(new JLabel(Labels.tva));
		form.add(vatField);
		form.add(new JLabel(Labels.total));
		form.add(grandTotalField);
		form.add(new JLabel(Labels.data));
		form.add(datePicker);
		form.add(new JLabel("Referinta"));
		form.add(referenceField);
		form.add(new JLabel("Document"));
		form.add(invoiceNumberField);
		form.add(new JLabel("Observatii"));
		form.add(notesField);
		form.add(new JLabel("Descriere"));
		form.add(descriptionField);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new InvoiceSaveListener(this , this));
		form.add(save);
		JButton clear = new JButton("Goleste");
		clear.addActionListener(new ClearClientFieldsListener(this));
		form.add(clear);
		JPanel east = new JPanel(new BorderLayout());
		east.add(form , BorderLayout.NORTH);
		JPanel types = new JPanel(new BorderLayout());
		types.add(new JLabel("Tipuri venituri") , BorderLayout.NORTH);
		types.add(new JScrollPane(revenueTypes) , BorderLayout.CENTER);
		east.add(types , BorderLayout.CENTER);
		add(east , BorderLayout.EAST);
		resetForm(this);
		reloadExpenseTypes(this);
		refreshView();
	}

	/** Opens the invoice in the form, to be changed. */
	private void edit(InvoiceRow row)
	{
		editingInvoice = new InvoiceRecord();
		editingInvoice.id = row.invoiceId;
		seriesField.setText(row.number);
		totalField.setText(ColumnWidths.format(row.netAmount));
		vatField.setText(ColumnWidths.format(row.vatAmount));
		grandTotalField.setText(ColumnWidths.format(row.total));
		datePicker.setValue(row.date);
	}

	/** Reads the chosen client's invoices again. */
	public void refreshView()
	{
		Object client = clientCombo.getSelectedItem();
		model.setRows(client instanceof Client ? AccountingReports.clientInvoices(((Client) client).getId()) : new Vector());
		updateTotals(this);
	}

	@Override
	public void refresh()
	{
		refreshView();
	}

	public static void updateTotals(FacturiClientiReport report)
	{
		double[] sums = new double[4];
		for (Object item : report.model.data)
		{
			InvoiceRow row = (InvoiceRow) item;
			sums[0] += row.netAmount;
			sums[1] += row.vatAmount;
			sums[2] += row.total;
			sums[3] += row.paid;
		}
		for (int i = 0; i < sums.length; i++)
		{
			report.totals[i].setText(ColumnWidths.format(sums[i]));
		}
		report.model.fireTableDataChanged();
	}

	/** The form is emptied for a new invoice, dated today. */
	public static void resetForm(FacturiClientiReport report)
	{
		report.editingInvoice = null;
		for (JTextField field : new JTextField[] { report.seriesField , report.totalField , report.vatField , report.grandTotalField , report.referenceField ,
				report.invoiceNumberField , report.notesField , report.descriptionField })
		{
			field.setText("");
		}
		report.datePicker.setValue(new Date());
	}

	/** The revenue types with their accounts. */
	public static void reloadExpenseTypes(FacturiClientiReport report)
	{
		report.revenueTypes.setListData(AccountingReports.revenueTypes());
	}

	/** The date the payments typed in the paid column get: the form's date, today when it has none. */
	public static Date getPaymentContext(FacturiClientiReport report)
	{
		Date date = report.datePicker.getDate();
		return date == null ? new Date() : date;
	}

	/**
	 * Shares the amount over the lines (their remainder, oldest first) unless payments were typed
	 * per invoice, which must then add up to it; gives what is wrong, or null.
	 */
	public static String distribute(Vector<PaymentLine> lines , Map<Integer, Double> payments , double amount)
	{
		if (amount <= 0)
		{
			return "Suma incorecta";
		}
		if (!payments.isEmpty())
		{
			double typed = 0;
			for (double payment : payments.values())
			{
				typed += payment;
			}
			return Math.abs(typed - amount) < 0.005 ? null : "Platile pe facturi nu dau suma incasata";
		}
		double left = amount;
		for (PaymentLine line : lines)
		{
			double payment = MathUtils.round(Math.min(left , line.total - line.paidBefore) , 2);
			if (payment > 0)
			{
				payments.put(line.paymentId , payment);
				left = MathUtils.round(left - payment , 2);
			}
		}
		if (left > 0)
		{
			payments.clear();
			return "Suma depaseste restul de plata al facturilor";
		}
		return null;
	}

	/**
	 * The client payment dialog over the panel: the client's unpaid invoices (all of them with
	 * allInvoices), the payment type, amount, description and date. OK records the payments of the
	 * invoices and hands the payment to the callback.
	 */
	public static void openClientDialog(FacturiClientiReport report , JPanel panel , PaymentCallback callback , boolean allInvoices)
	{
		Object chosen = report.clientCombo.getSelectedItem();
		if (!(chosen instanceof Client))
		{
			Dialogs.showWarning(panel , "Alegeti clientul" , Labels.nuPotContinua);
			return;
		}
		Client client = (Client) chosen;
		Vector<PaymentLine> lines = new Vector<PaymentLine>();
		for (Object item : AccountingReports.clientInvoices(client.getId()))
		{
			InvoiceRow row = (InvoiceRow) item;
			if (allInvoices || row.total - row.paid > 0.005)
			{
				PaymentLine line = new PaymentLine();
				line.paymentId = row.invoiceId;
				line.description = row.invoiceNumber + " / " + AccountingReports.day(row.date);
				line.total = row.total;
				line.vat = row.vatAmount;
				line.paidBefore = row.paid;
				line.recalculate();
				lines.add(line);
			}
		}
		Map<Integer, Double> payments = new LinkedHashMap<Integer, Double>();
		PaymentDetailPanel details = new PaymentDetailPanel(lines , payments);
		JComboBox type = new JComboBox(PAYMENT_TYPES);
		JTextField amount = new JTextField(10);
		amount.setName("suma");
		JTextField description = new JTextField(20);
		description.setName("descriere");
		DateField date = new DateField();
		date.setValue(new Date());
		JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(panel) , "Incasare " + client , JDialog.ModalityType.APPLICATION_MODAL);
		JPanel fields = new JPanel(new GridLayout(0 , 2));
		fields.add(new JLabel("Tip plata"));
		fields.add(type);
		fields.add(new JLabel("Suma"));
		fields.add(amount);
		fields.add(new JLabel("Descriere"));
		fields.add(description);
		fields.add(new JLabel(Labels.data));
		fields.add(date);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> {
			Date day = date.getDate();
			if (!Validators.correctDouble(amount.getText()) || day == null)
			{
				Dialogs.showWarning(dialog , "Completati suma si data" , Labels.nuPotContinua);
				return;
			}
			double value = MathUtils.round(StringUtils.parseDouble(amount.getText()) , 2);
			Map<Integer, Double> shared = new LinkedHashMap<Integer, Double>(payments);
			String wrong = distribute(lines , shared , value);
			if (wrong != null)
			{
				Dialogs.showWarning(dialog , wrong , Labels.nuPotContinua);
				return;
			}
			for (PaymentLine line : lines)
			{
				Double payment = shared.get(line.paymentId);
				if (payment != null && payment != 0)
				{
					Database.getInstance().recordPayment(line.paymentId , line.paidBefore + payment , day);
				}
			}
			callback.accept((String) type.getSelectedItem() , value , description.getText() , day , client);
			dialog.dispose();
			report.refreshView();
		});
		buttons.add(ok);
		JButton cancel = new JButton(Labels.inapoi);
		cancel.addActionListener(e -> dialog.dispose());
		buttons.add(cancel);
		dialog.getContentPane().add(fields , BorderLayout.NORTH);
		dialog.getContentPane().add(details , BorderLayout.CENTER);
		dialog.getContentPane().add(buttons , BorderLayout.SOUTH);
		dialog.setSize(600 , 400);
		dialog.setLocationRelativeTo(panel);
		dialog.setVisible(true);
	}

	public static Vector getRows(FacturiClientiReport report)
	{
		return report.model.data;
	}

	public static ClientCombo getClientCombo(FacturiClientiReport report)
	{
		return report.clientCombo;
	}

	public static JTextField getSeriesField(FacturiClientiReport report)
	{
		return report.seriesField;
	}

	public static JTextField getTotalField(FacturiClientiReport report)
	{
		return report.totalField;
	}

	public static JTextField getVatField(FacturiClientiReport report)
	{
		return report.vatField;
	}

	public static JTextField getGrandTotalField(FacturiClientiReport report)
	{
		return report.grandTotalField;
	}

	public static DateField getDatePicker(FacturiClientiReport report)
	{
		return report.datePicker;
	}

	public static JTextField getInvoiceNumberField(FacturiClientiReport report)
	{
		return report.invoiceNumberField;
	}

	public static JTextField getNotesField(FacturiClientiReport report)
	{
		return report.notesField;
	}

	public static JTextField getReferenceField(FacturiClientiReport report)
	{
		return report.referenceField;
	}

	public static JTextField getDescriptionField(FacturiClientiReport report)
	{
		return report.descriptionField;
	}

	/** The invoice opened in the form, null for a new one. */
	public static InvoiceRecord getEditingInvoice(FacturiClientiReport report)
	{
		return report.editingInvoice;
	}

	/** The kind of document whose series a new invoice takes (3, the invoices). */
	public static int getCurrentSetting(FacturiClientiReport report)
	{
		return 3;
	}

	/** The kind of document whose series a changed invoice takes (3, the invoices). */
	public static int getSelectedIds(FacturiClientiReport report)
	{
		return 3;
	}
}
