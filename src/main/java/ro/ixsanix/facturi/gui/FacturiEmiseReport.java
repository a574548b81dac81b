/*
 * The issued documents: between two dates, of a kind, company (agent economic), user and sales
 * agent; client, number and series, reference, date, state (with where it stands with
 * e-Factura), value, VAT and total, with the totals, print and Excel. A right press on a row opens
 * its actions (IssuedInvoicePopupListener: e-Factura, view, delete, validate, cancel, download,
 * select the client's avize, highlighted; the WinMentor export of the invoice, InvoiceRowMouseListener);
 * the Actiuni button the list's (ReportPopupListener): e-Factura for the rows chosen, one invoice
 * of the highlighted avize, the WinMentor and Dever exports.
 */
package ro.ixsanix.facturi.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import mseries.ui.MDateEntryField;
import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.efactura.EFacturaStatusIncarcareEnum;
import ro.ixsanix.utils.facturi.FacturaItemView;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.Agent;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.ComboModel;
import unnamed.ComboRefreshTask;
import unnamed.CriteriaKeys;
import unnamed.Dialogs;
import unnamed.EditListener;
import unnamed.EFacturaStatusSwitchMap;
import unnamed.ExcelExporter;
import unnamed.ExcelRowWriter;
import unnamed.FacturiEmiseTableModel;
import unnamed.FacturiEmiseTableModel2;
import unnamed.HighlightCellRenderer;
import unnamed.InvoiceRecord;
import unnamed.InvoiceRefreshTask;
import unnamed.InvoiceStatusNames;
import unnamed.IssuedInvoice;
import unnamed.IssuedInvoicePopupListener;
import unnamed.InvoiceRowMouseListener;
import unnamed.ReportPopupListener;
import unnamed.IssuedInvoiceRow;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.ReportInterface;
import unnamed.ReportManager;
import unnamed.RowTextReport;
import unnamed.SalesInvoiceService;

public final class FacturiEmiseReport extends BasePanel
{
	public static final String[] COLUMN_HEADERS = { "Numar", Labels.client, "Serie", Labels.data, "Detalii", Labels.valoare, Labels.tva, Labels.total };

	private final SalesInvoiceService service = SalesInvoiceService.getInstance();
	private final ObjectTableModel model = new ObjectTableModel(new String[] { Labels.client, "Numar si serie", "Referinta", Labels.data, Labels.status,
			Labels.valoare, Labels.tva, Labels.total } , ColumnWidths.forColumns(8) , new FacturiEmiseTableModel(this));
	private final JTable table = new JTable(model);
	private final MDateEntryField fromDate = new MDateEntryField();
	private final MDateEntryField toDate = new MDateEntryField();
	private final JComboBox typeCombo = new JComboBox();
	private final ComboModel agentModel = new ComboModel(new Vector());
	private final JComboBox agentCombo = new JComboBox(agentModel);
	private final JComboBox userCombo = new JComboBox();
	private final JComboBox agentGroupCombo = new JComboBox();
	private final JTextField totalNet = new JTextField(9);
	private final JTextField totalVat = new JTextField(9);
	private final JTextField total = new JTextField(9);
	/** The chosen rows (the avize to invoice): id -> client id; they are highlighted. */
	private final Hashtable<Integer, Integer> selected = new Hashtable<Integer, Integer>();
	private final Hashtable<String, Object> criteria = new Hashtable<String, Object>();
	/** Told of the row double-clicked (the invoicing screens open it in their editor). */
	public EditListener editListener;

	@Override
	public void doStuff()
	{
		setName("Facturi emise");
		setLayout(new BorderLayout());
		Date today = new Date();
		fromDate.setValue(firstOfMonth(today));
		toDate.setValue(today);
		typeCombo.addItem(Labels.toate);
		for (FacturaEmisaTipDocumentEnum type : FacturaEmisaTipDocumentEnum.values())
		{
			typeCombo.addItem(type);
		}
		refreshCombos();
		JPanel north = new JPanel(new GridLayout(0 , 1));
		JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
		filters.add(new JLabel(CriteriaKeys.FROM_DATE));
		filters.add(fromDate);
		filters.add(new JLabel(CriteriaKeys.TO_DATE));
		filters.add(toDate);
		filters.add(new JLabel("Tip document"));
		filters.add(typeCombo);
		north.add(filters);
		JPanel people = new JPanel(new FlowLayout(FlowLayout.LEFT));
		people.add(new JLabel("Agent economic"));
		people.add(agentCombo);
		people.add(new JLabel("Utilizator"));
		people.add(userCombo);
		people.add(new JLabel("Agent"));
		people.add(agentGroupCombo);
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(e -> {
			refreshCombos();
			reload();
		});
		// the list's actions: a press on the button opens their menu (ReportPopupListener)
		JButton actions = new JButton("Actiuni");
		actions.addMouseListener(new ReportPopupListener(this , actions));
		JButton print = new JButton(Labels.print);
		print.addActionListener(e -> print());
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> exportExcel());
		north.add(people);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (JButton button : new JButton[] { reload, actions, print, excel })
		{
			buttons.add(button);
		}
		north.add(buttons);
		add(north , BorderLayout.NORTH);
		table.setDefaultRenderer(Object.class , new HighlightCellRenderer(this));
		table.addMouseListener(new IssuedInvoicePopupListener(this , this));
		table.addMouseListener(new InvoiceRowMouseListener(this));
		table.addMouseListener(new java.awt.event.MouseAdapter()
		{
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && row >= 0 && editListener != null)
				{
					editListener.onSelect(model.data.get(row));
				}
			}
		});
		table.getColumnModel().getColumn(4).setPreferredWidth(220);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel totals = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		for (JTextField field : new JTextField[] { totalNet, totalVat, total })
		{
			field.setEditable(false);
		}
		totals.add(new JLabel(Labels.valoare));
		totals.add(totalNet);
		totals.add(new JLabel(Labels.tva));
		totals.add(totalVat);
		totals.add(new JLabel(Labels.total));
		totals.add(total);
		add(totals , BorderLayout.SOUTH);
		reload();
	}

	/** The companies, users and agents of the filters, read again. */
	private void refreshCombos()
	{
		Object chosen = agentModel.getSelectedItem();
		new InvoiceRefreshTask(this).refresh();
		new ComboRefreshTask(this).refresh();
		agentModel.insertElementAt(Labels.toate , 0);
		agentModel.setSelectedItem(chosen != null && agentModel.getIndexOf(chosen) >= 0 ? chosen : Labels.toate);
	}

	private static Date firstOfMonth(Date day)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		calendar.set(Calendar.DAY_OF_MONTH , 1);
		return calendar.getTime();
	}

	private static Date endOfDay(Date day)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		calendar.set(Calendar.HOUR_OF_DAY , 23);
		calendar.set(Calendar.MINUTE , 59);
		calendar.set(Calendar.SECOND , 59);
		calendar.set(Calendar.MILLISECOND , 999);
		return calendar.getTime();
	}

	private static int idOf(Object item)
	{
		if (item instanceof Agent)
		{
			return ((Agent) item).id;
		}
		return item instanceof ro.ixsanix.utils.Client ? ((ro.ixsanix.utils.Client) item).getId() : 0;
	}

	@Override
	public void refresh()
	{
		reload();
	}

	public void reloadData()
	{
		reload();
	}

	/** Reads the documents of the filters again; the chosen rows are let go. */
	public void reload()
	{
		Date from;
		Date to;
		try
		{
			from = fromDate.getValue();
			to = toDate.getValue();
		}
		catch (ParseException e)
		{
			Dialogs.showWarning(this , "Data incorecta" , Labels.nuPotContinua);
			return;
		}
		criteria.clear();
		if (from != null)
		{
			criteria.put(CriteriaKeys.DATE_FROM , from);
		}
		if (to != null)
		{
			to = endOfDay(to);
			criteria.put(CriteriaKeys.DATE_TO , to);
		}
		selected.clear();
		Vector<IssuedInvoiceRow> rows = service.findDocuments(from , to , getDocumentType(this) , idOf(agentGroupCombo.getSelectedItem()) ,
				idOf(userCombo.getSelectedItem()) , idOf(agentCombo.getSelectedItem()));
		double net = 0;
		double vat = 0;
		double sum = 0;
		for (IssuedInvoiceRow row : rows)
		{
			// the totals are of the invoices and the avize not invoiced yet
			if (row.status == 3 || row.status == 4 || row.status == 6)
			{
				net += row.value;
				vat += row.vat;
				sum += row.total;
			}
		}
		model.setRows(rows);
		totalNet.setText(ColumnWidths.formatAmount(net));
		totalVat.setText(ColumnWidths.formatAmount(vat));
		total.setText(ColumnWidths.formatAmount(sum));
	}

	private void print()
	{
		RowTextReport report = new RowTextReport(new FacturiEmiseTableModel2(this));
		ReportManager.getInstance().generate(this , report , report.rows(model.data));
	}

	private void exportExcel()
	{
		File file = new File(FileUtils.getTempDir() , "facturi_emise.xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(file , model.data , new ExcelRowWriter(this) , getHeaderMap(this));
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + file.getPath() , Labels.succes);
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	// ---- the list's actions ----

	/** Sends the rows chosen in the table to e-Factura, now or (after validation) later. */
	public static void resendEFactura(FacturiEmiseReport report , Component component)
	{
		Vector<IssuedInvoiceRow> rows = new Vector<IssuedInvoiceRow>();
		for (int index : report.table.getSelectedRows())
		{
			rows.add((IssuedInvoiceRow) report.model.data.get(index));
		}
		if (rows.isEmpty())
		{
			Dialogs.showWarning(component , "Alegeti facturile din tabel" , Labels.nuPotContinua);
			return;
		}
		if (Dialogs.confirm(component , "Vei retrimite " + rows.size() + " facturi catre E-Factura. " , Labels.confirmare))
		{
			boolean later = !Dialogs.confirm(component , "Alege DA pentru incarcare ACUM facturile in ANAF , sau NU pt validare acum si trimitere ulterioara" ,
					Labels.atentie);
			report.service.resend(rows , later);
			report.reload();
		}
	}

	/** One invoice of the avize chosen (highlighted) in the list. */
	public static void invoiceSelectedAvize(FacturiEmiseReport report , Component component)
	{
		Vector<IssuedInvoiceRow> avize = new Vector<IssuedInvoiceRow>();
		for (Object element : report.model.data)
		{
			IssuedInvoiceRow row = (IssuedInvoiceRow) element;
			if (report.selected.containsKey(row.getKey()))
			{
				avize.add(row);
			}
		}
		try
		{
			int id = report.service.invoiceAvize(avize);
			IssuedInvoiceRow invoice = report.service.findDocument(id , new Vector<FacturaItemView>() , new Hashtable<String, Object>());
			Dialogs.showInfo(component , "A fost emisa factura " + (invoice == null ? "" : invoice.getNumberAndSeries()) + " pentru " + avize.size() + " avize" ,
					Labels.succes);
		}
		catch (IllegalArgumentException e)
		{
			Dialogs.showError(component , e.getMessage() , Labels.nuPotContinua);
			return;
		}
		catch (java.sql.SQLException e)
		{
			Logger.logException(report , e);
			Dialogs.showError(component , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
		report.reload();
	}

	/** Shows the document (header, lines, totals), from where it can be printed. */
	public void view(IssuedInvoiceRow row)
	{
		Vector<FacturaItemView> lines = new Vector<FacturaItemView>();
		Hashtable<String, Object> details = new Hashtable<String, Object>();
		IssuedInvoiceRow document = service.findDocument(row.getId() , lines , details);
		if (document == null)
		{
			Dialogs.showError(this , "Documentul nu mai exista" , Labels.nuPotContinua);
			return;
		}
		Vector<String[]> cells = new Vector<String[]>();
		for (FacturaItemView line : lines)
		{
			cells.add(new String[] { line.getProdus(), line.getUm(), ColumnWidths.formatQuantity(line.getCantitate()), ColumnWidths.formatAmount(line.getPpuFaraTva()),
					ColumnWidths.formatAmount(line.getValoare()), ColumnWidths.formatAmount(line.getValoareTva()) });
		}
		ReportManager.getInstance().generate(this , new DocumentReport(document , details) , cells);
	}

	/** A document as printed: its lines, with the header as the summaries and the totals as the footer. */
	private static final class DocumentReport implements ReportInterface
	{
		private static final String[] NAMES = { "Produs", "UM", "Cantitate", "Pret fara TVA", "Valoare", "TVA" };
		private final IssuedInvoiceRow document;
		private final Hashtable<String, Object> summaries = new Hashtable<String, Object>();

		DocumentReport(IssuedInvoiceRow document , Hashtable<String, Object> details)
		{
			this.document = document;
			summaries.put("Client" , document.clientName);
			summaries.put("CUI/CNP" , document.clientTaxId);
			summaries.put("Data" , Formatters.DATE_FORMAT_RO.format(document.date));
			summaries.put("Status" , InvoiceStatusNames.getName(document.status) + getStatusSuffix(document));
			summaries.put("Referinta" , document.referenceNumber);
			summaries.put("Achitat" , ColumnWidths.formatAmount((Double) details.get("paid")));
			ro.ixsanix.utils.Client delegate = ro.ixsanix.utils.Client.class.cast(unnamed.GroupManager.getInstance().getClient((Integer) details.get("id_delegate")));
			summaries.put("Delegat" , delegate == null ? "" : delegate.toString());
		}

		public int getColumnCount()
		{
			return NAMES.length;
		}

		public int getColumnSpan(int column)
		{
			return 1;
		}

		public String getColumnName(int column)
		{
			return NAMES[column];
		}

		public String getFooter(int column)
		{
			return column == 0 ? Labels.total : column == 4 ? ColumnWidths.formatAmount(document.value) : column == 5 ? ColumnWidths.formatAmount(document.vat) : "";
		}

		public String getTitle()
		{
			FacturaEmisaTipDocumentEnum type = FacturaEmisaTipDocumentEnum.of(document.docType);
			return (type == null ? "" : type.title) + " " + document.getNumberAndSeries() + " - " + Labels.total + " " + ColumnWidths.formatAmount(document.total);
		}

		public Hashtable getSummaries()
		{
			return summaries;
		}

		public boolean isEditable()
		{
			return false;
		}

		public String getCellValue(Object cell , int column)
		{
			return cell == null ? "" : cell.toString();
		}
	}

	// ---- the parts, for the table models, renderers and actions ----

	/** Where the document stands with e-Factura, after its state ("" when it was never sent). */
	public static String getStatusSuffix(IssuedInvoice invoice)
	{
		EFacturaStatusIncarcareEnum status = null;
		for (EFacturaStatusIncarcareEnum value : EFacturaStatusIncarcareEnum.values())
		{
			status = value.name().equals(invoice.efacturaStatus) ? value : status;
		}
		if (status == null)
		{
			return "";
		}
		String state;
		switch (EFacturaStatusSwitchMap.$SwitchMap$ro$ixsanix$facturi$efactura$EFacturaStatusIncarcareEnum[status.ordinal()])
		{
			case 1:
				state = "procesare manuala";
				break;
			case 2:
				state = "validata, netrimisa";
				break;
			case 3:
				state = "in procesare";
				break;
			case 4:
				state = "eroare";
				break;
			case 5:
				state = "acceptata";
				break;
			default:
				state = "nu se trimite";
		}
		return " / e-Factura: " + state;
	}

	public static String describeRow(InvoiceRecord row)
	{
		return row instanceof IssuedInvoice ? " - " + InvoiceStatusNames.getName(((IssuedInvoice) row).status) + getStatusSuffix((IssuedInvoice) row) : "";
	}

	public static FacturiEmiseReport getController(FacturiEmiseReport report)
	{
		return report;
	}

	public static SalesInvoiceService getInvoiceService(FacturiEmiseReport report)
	{
		return report.service;
	}

	/** The kind of document the list shows (its type code), 0 for all. */
	public static int getDocumentType(FacturiEmiseReport report)
	{
		Object type = report.typeCombo.getSelectedItem();
		return type instanceof FacturaEmisaTipDocumentEnum ? ((FacturaEmisaTipDocumentEnum) type).code : 0;
	}

	public static Vector getRows(FacturiEmiseReport report)
	{
		return report.model.data;
	}

	public static Vector getExportRows(FacturiEmiseReport report)
	{
		return report.model.data;
	}

	public static ObjectTableModel getRowModel(FacturiEmiseReport report)
	{
		return report.model;
	}

	public static ObjectTableModel getTableModel(FacturiEmiseReport report)
	{
		return report.model;
	}

	public static Map<Integer, Integer> getSelectedRows(FacturiEmiseReport report)
	{
		return report.selected;
	}

	public static Map<Integer, Integer> getHighlightedKeys(FacturiEmiseReport report)
	{
		return report.selected;
	}

	public static JTable getTable(FacturiEmiseReport report)
	{
		return report.table;
	}

	public static Component getInvoker(FacturiEmiseReport report)
	{
		return report.table;
	}

	public static Component getOwnerComponent(FacturiEmiseReport report)
	{
		return report;
	}

	public static Component getParentComponent(FacturiEmiseReport report)
	{
		return report;
	}

	public static Hashtable getStartDateCriteria(FacturiEmiseReport report)
	{
		return report.criteria;
	}

	public static Hashtable getEndDateCriteria(FacturiEmiseReport report)
	{
		return report.criteria;
	}

	/** The filters as printed with the list. */
	public static Hashtable getHeaderMap(FacturiEmiseReport report)
	{
		Hashtable<String, String> header = new Hashtable<String, String>();
		for (String key : report.criteria.keySet())
		{
			header.put(key , Formatters.DATE_FORMAT_RO.format((Date) report.criteria.get(key)));
		}
		header.put("Tip document" , String.valueOf(report.typeCombo.getSelectedItem()));
		return header;
	}

	public static JTextField getTotalOnlyNet(FacturiEmiseReport report)
	{
		return report.totalNet;
	}

	public static JTextField getTotalOnlyTva(FacturiEmiseReport report)
	{
		return report.totalVat;
	}

	public static JTextField getTotal(FacturiEmiseReport report)
	{
		return report.total;
	}

	public static ComboModel getAgentComboModel(FacturiEmiseReport report)
	{
		return report.agentModel;
	}

	public static JComboBox getUserCombo(FacturiEmiseReport report)
	{
		return report.userCombo;
	}

	public static JComboBox getAgentGroupCombo(FacturiEmiseReport report)
	{
		return report.agentGroupCombo;
	}
}
