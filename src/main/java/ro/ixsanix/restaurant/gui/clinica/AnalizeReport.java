/*
 * The lab's worklist: the analyses of a period, narrowed to a payer (the insurer of their referral
 * ticket), a patient, a category and an analysis. A left click marks a row, another button opens
 * the status menu of its analysis; the result is typed in the Valoare column. The marked analyses
 * are validated (lab chiefs) or their bulletins printed; Export writes the validated ones as SIUI
 * XML; Raport prints them summed per referral ticket.
 */
package ro.ixsanix.restaurant.gui.clinica;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.File;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import unnamed.SharedHelpers;

import mseries.ui.MDateEntryField;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import unnamed.AnalizeRecord;
import unnamed.AnalizeTableCellRenderer;
import unnamed.AnalizeTableModel;
import unnamed.AnalizeTableMouseListener;
import unnamed.AnalysisResult;
import unnamed.BasePanel;
import unnamed.CategoryRecord;
import unnamed.ClientComboFilterListener;
import unnamed.ColorUtils;
import unnamed.ComparatorUtil;
import unnamed.DataService;
import unnamed.DateUtils;
import unnamed.DbSession;
import unnamed.Dialogs;
import unnamed.ExportPopupMouseListener;
import unnamed.GroupManager;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.PrintAnalysesListener;
import unnamed.ProductComboListener;
import unnamed.Refreshable;
import unnamed.ReloadReportListener;
import unnamed.ReportColumnTable;
import unnamed.ReportManager;
import unnamed.ReportRefreshTask;
import unnamed.SelectionComboModel;
import unnamed.SeriesNumber;
import unnamed.StockMovement;
import unnamed.ToggleSelectionListener;
import unnamed.ValidateAnalysesListener;

public class AnalizeReport extends BasePanel implements Refreshable
{
	/** event announced when an analysis changes status */
	public static final int ANALYSES_CHANGED = 1901;

	private static final String[] COLUMN_NAMES = { "Cod platitor" , "Platitor" , "Pachet" , "Bilet" , "Analize" , "Valoare" , "Credit" , "Pagina web" };

	private final JComboBox insurerCombo = new JComboBox();
	private final JComboBox patientCombo = new JComboBox();
	private final SelectionComboModel categoryModel = new SelectionComboModel(Labels.toate);
	private final JComboBox categoryCombo = new JComboBox(categoryModel);
	private final JComboBox productCombo = new JComboBox();
	private final PeriodPicker period = new PeriodPicker();
	private final JButton refreshButton = new JButton("Reincarca");
	private final JLabel countLabel = new JLabel("0");

	private ObjectTableModel model;
	private JTable table;
	private Vector<AnalizeRecord> records = new Vector<AnalizeRecord>();
	private Vector<StockMovement> movements = new Vector<StockMovement>();
	private final Vector<AnalizeRecord> selectedRecords = new Vector<AnalizeRecord>();
	private final Vector<StockMovement> selectedMovements = new Vector<StockMovement>();
	/** the marks as last seen: a mark changed since is taken from the side it changed on */
	private boolean[] marks = new boolean[0];

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		new File(FileUtils.getCurrentDir() , "tmp").mkdirs();
		JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
		filters.add(new JLabel("Casa"));
		filters.add(insurerCombo);
		filters.add(new JLabel("Pacient"));
		filters.add(patientCombo);
		filters.add(new JLabel(Labels.categorie));
		filters.add(categoryCombo);
		filters.add(new JLabel("Analiza"));
		filters.add(productCombo);
		JPanel dates = new JPanel(new FlowLayout(FlowLayout.LEFT));
		dates.add(period);
		dates.add(refreshButton);
		JPanel top = new JPanel(new BorderLayout());
		top.add(filters , BorderLayout.NORTH);
		top.add(dates , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);

		model = new ObjectTableModel(new String[] { "Pacient" , "Analiza" , "Valoare" , "Interval" , "Externa" , "Data" } ,
				new Class[] { String.class , String.class , Double.class , String.class , Boolean.class , String.class } , new AnalizeTableModel(this));
		model.addTableModelListener(e -> syncMarks(this));
		table = new JTable(model);
		AnalizeTableCellRenderer renderer = new AnalizeTableCellRenderer(model);
		for (int column : new int[] { 0 , 1 , 2 , 3 , 5 })
		{
			table.getColumnModel().getColumn(column).setCellRenderer(renderer);
		}
		table.addMouseListener(new AnalizeTableMouseListener(this , table));
		add(new JScrollPane(table) , BorderLayout.CENTER);

		JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton invert = new JButton("Inverseaza selectia");
		invert.addActionListener(new ToggleSelectionListener(this));
		JButton validate = new JButton("Valideaza");
		validate.addActionListener(new ValidateAnalysesListener(this , this));
		JButton print = new JButton("Tipareste buletine");
		print.addActionListener(new PrintAnalysesListener(this , this));
		JButton export = new JButton("Export");
		export.addMouseListener(new ExportPopupMouseListener(this , export));
		JButton report = new JButton("Raport");
		report.addActionListener(e -> printReport(this));
		actions.add(invert);
		actions.add(validate);
		actions.add(print);
		actions.add(export);
		actions.add(report);
		actions.add(new JLabel("Selectate:"));
		actions.add(countLabel);
		add(actions , BorderLayout.SOUTH);

		SharedHelpers.replaceItemsForCombo(insurerCombo , DataService.getInstance().getPayers() , true);
		final ClientComboFilterListener payerFilter = new ClientComboFilterListener(this);
		insurerCombo.addActionListener(payerFilter);
		payerFilter.actionPerformed(null);
		categoryCombo.addActionListener(new ProductComboListener(this));
		new ReportRefreshTask(this).refresh();
		reloadProducts(this);
		refreshButton.addActionListener(new ReloadReportListener(this));
		RestLogic.getInstance().addListener(this , ANALYSES_CHANGED);
		reload(this);
	}

	@Override
	public String getName()
	{
		return "Raport analize";
	}

	/** The analyses of the filters again (the marks are cleared). */
	@Override
	public void refresh()
	{
		reload(this);
	}

	/** Moves the analysis to the status, shows its label and reloads the open worklists. */
	public static void updateStatus(int id , int status , Component component , String label)
	{
		DbSession.getInstance().updateStatus(id , status);
		RestLogic.getInstance().notifyListeners(ANALYSES_CHANGED);
		Dialogs.showInfo(component , "Analiza: " + label , Labels.operatieExecutata);
	}

	public static void reload(AnalizeReport report)
	{
		Date[] dates = report.period.getDates();
		if (dates[0] == null || dates[1] == null)
		{
			Dialogs.showWarning(report , "Format data incorect" , Labels.nuPotContinua);
			return;
		}
		report.records = DbSession.getInstance().loadAnalyses(dates[0] , dates[1] , idOf(report.insurerCombo) , idOf(report.patientCombo) ,
				idOf(report.categoryCombo) , idOf(report.productCombo));
		report.movements = new Vector<StockMovement>();
		for (AnalizeRecord record : report.records)
		{
			report.movements.add(record.movement);
		}
		report.marks = new boolean[report.records.size()];
		report.model.setRows(report.records);
	}

	/** The id of the combo's client, category or product; 0 for "Toate". */
	private static int idOf(JComboBox combo)
	{
		if (!SharedHelpers.anythingButAllSelected(combo))
		{
			return 0;
		}
		Object item = combo.getSelectedItem();
		return item instanceof Client ? ((Client) item).getId() : item instanceof CategoryRecord ? ((CategoryRecord) item).id : ((Product) item).getId();
	}

	/**
	 * Keeps the two sides of each analysis alike: the row's mark (AnalizeRecord.selected, set by a
	 * click) and the movement's (cancelled, set by the invert button), with the marked lists and
	 * their count; a result entered moves the row to status 4, as AnalizeTableModel stored it.
	 */
	private static void syncMarks(AnalizeReport report)
	{
		report.selectedRecords.clear();
		report.selectedMovements.clear();
		for (int i = 0; i < report.records.size() && i < report.marks.length; i++)
		{
			AnalizeRecord record = report.records.get(i);
			if (record.selected != report.marks[i])
			{
				record.movement.cancelled = record.selected;
			}
			else if (record.movement.cancelled != report.marks[i])
			{
				record.selected = record.movement.cancelled;
			}
			report.marks[i] = record.selected;
			if (record.resultEntered && record.status != 5)
			{
				record.status = 4;
			}
			record.movement.quantity = record.status;
			if (record.selected)
			{
				report.selectedRecords.add(record);
				report.selectedMovements.add(record.movement);
			}
		}
		report.countLabel.setText(String.valueOf(report.selectedRecords.size()));
	}

	/** The analysis products (of the analyses' categories) for the product combo. */
	public static void reloadProducts(AnalizeReport report)
	{
		SharedHelpers.replaceItemsForCombo(report.productCombo , DataService.getInstance().getPackages() , true);
	}

	public static String[] getColumnNames()
	{
		return COLUMN_NAMES;
	}

	/** The lines of the Raport: the analyses shown, summed per referral ticket. */
	static Vector<AnalysisResult> getResults(AnalizeReport report)
	{
		Map<Integer, AnalysisResult> tickets = new LinkedHashMap<Integer, AnalysisResult>();
		for (StockMovement movement : report.movements)
		{
			AnalysisResult result = tickets.get(movement.index);
			if (result == null)
			{
				result = new AnalysisResult();
				SeriesNumber ticket = movement.index > 0 ? DbSession.getInstance().findSeries(movement.index) : null;
				Client payer = ticket == null ? null : GroupManager.getInstance().getClient(ticket.count);
				CategoryRecord ticketPackage = ticket == null ? null : ComparatorUtil.getInstance().getCategoryById(ticket.index);
				result.ticketSeries = ticket == null ? "fara bilet" : ticket.series + " " + ticket.number;
				result.packageName = ticketPackage == null ? "" : ticketPackage.getName();
				if (payer instanceof ClientPersJuridica)
				{
					result.payerCode = ((ClientPersJuridica) payer).getCui();
					result.payerName = ((ClientPersJuridica) payer).getCompanyName();
					result.limit = ((ClientPersJuridica) payer).getCredit();
					result.website = payer.getPaginaWeb();
				}
				tickets.put(movement.index , result);
			}
			result.score++;
			result.quantity += movement.discount;
		}
		return new Vector<AnalysisResult>(tickets.values());
	}

	/** The values printed with the Raport: the period, how many analyses and their value. */
	public static Hashtable getRowData(AnalizeReport report)
	{
		Hashtable<String, String> data = new Hashtable<String, String>();
		Date[] dates = report.period.getDates();
		data.put("Perioada" , Formatters.DATE_FORMAT_RO.format(dates[0]) + " - " + Formatters.DATE_FORMAT_RO.format(dates[1]));
		double value = 0;
		for (StockMovement movement : report.movements)
		{
			value += movement.discount;
		}
		data.put("Analize" , String.valueOf(report.movements.size()));
		data.put("Valoare" , unnamed.ColumnWidths.formatAmount(value));
		return data;
	}

	/** Prints the Raport (ReportColumnTable over getResults) on the reports printer. */
	static void printReport(AnalizeReport report)
	{
		ReportColumnTable columns = new ReportColumnTable(report);
		StringBuilder text = new StringBuilder(columns.getTitle()).append('\n');
		Hashtable summaries = columns.getSummaries();
		for (Object key : new java.util.TreeSet(summaries.keySet()))
		{
			text.append(key).append(": ").append(summaries.get(key)).append('\n');
		}
		for (int c = 0; c < columns.getColumnCount(); c++)
		{
			text.append(c == 0 ? "" : " | ").append(columns.getColumnName(c));
		}
		text.append('\n');
		for (AnalysisResult result : getResults(report))
		{
			for (int c = 0; c < columns.getColumnCount(); c++)
			{
				String cell = columns.getCellValue(result , c);
				text.append(c == 0 ? "" : " | ").append(cell == null ? "" : cell);
			}
			text.append('\n');
		}
		ReportManager.getInstance().print(text.toString());
		Dialogs.showInfo(report , "Raportul a fost trimis la imprimanta" , Labels.succes);
	}

	public static ObjectTableModel getTableModel(AnalizeReport report)
	{
		return report.model;
	}

	public static ObjectTableModel getMainTableModel(AnalizeReport report)
	{
		return report.model;
	}

	public static ObjectTableModel getRecordModel(AnalizeReport report)
	{
		return report.model;
	}

	public static JComponent getTableComponent(AnalizeReport report)
	{
		return report.table;
	}

	public static Vector getRecords(AnalizeReport report)
	{
		return report.records;
	}

	public static Vector getSelectedRecords(AnalizeReport report)
	{
		return report.selectedRecords;
	}

	public static Vector getMovements(AnalizeReport report)
	{
		return report.movements;
	}

	public static Vector getAllMovements(AnalizeReport report)
	{
		return report.movements;
	}

	public static Vector<StockMovement> getExportMovements(AnalizeReport report)
	{
		return report.movements;
	}

	public static Vector getSelectedMovements(AnalizeReport report)
	{
		return report.selectedMovements;
	}

	public static JLabel getSelectedCountLabel(AnalizeReport report)
	{
		return report.countLabel;
	}

	public static JLabel getCountLabel(AnalizeReport report)
	{
		return report.countLabel;
	}

	public static JButton getRefreshButton(AnalizeReport report)
	{
		return report.refreshButton;
	}

	public static JComboBox getInsurerCombo(AnalizeReport report)
	{
		return report.insurerCombo;
	}

	public static JComboBox getPayerCombo(AnalizeReport report)
	{
		return report.insurerCombo;
	}

	public static JComboBox getPatientCombo(AnalizeReport report)
	{
		return report.patientCombo;
	}

	public static JComboBox getCategoryCombo(AnalizeReport report)
	{
		return report.categoryCombo;
	}

	public static SelectionComboModel getCategoryModel(AnalizeReport report)
	{
		return report.categoryModel;
	}

	public static JComboBox getProductCombo(AnalizeReport report)
	{
		return report.productCombo;
	}

	public static PeriodPicker getStartDatePicker(AnalizeReport report)
	{
		return report.period;
	}

	public static PeriodPicker getStopDatePicker(AnalizeReport report)
	{
		return report.period;
	}

	/** Shows the patient's analyses of all time in this worklist. */
	public static void showPatient(AnalizeReport report , int clientId)
	{
		for (int i = 0; i < report.patientCombo.getItemCount(); i++)
		{
			Object item = report.patientCombo.getItemAt(i);
			if (item instanceof ClientPersFizica && ((ClientPersFizica) item).getId() == clientId)
			{
				report.patientCombo.setSelectedIndex(i);
			}
		}
		report.period.from.setValue(DateUtils.getMinDate());
		reload(report);
	}

	/** The period: the first day and the last (whole days). */
	public static final class PeriodPicker extends JPanel
	{
		final MDateEntryField from = new MDateEntryField();
		final MDateEntryField to = new MDateEntryField();

		PeriodPicker()
		{
			super(new FlowLayout(FlowLayout.LEFT , 2 , 0));
			from.setValue(new Date());
			to.setValue(new Date());
			add(new JLabel("De la"));
			add(from);
			add(new JLabel("Pana la"));
			add(to);
		}

		/** The start of the first day and the end of the last; null where a date is not valid. */
		public Date[] getDates()
		{
			return new Date[] { day(from , false) , day(to , true) };
		}

		private static Date day(MDateEntryField field , boolean end)
		{
			try
			{
				Date date = field.getValue();
				return date == null ? null : end ? DateUtils.endOfDay(date) : DateUtils.startOfDay(date);
			}
			catch (ParseException e)
			{
				return null;
			}
		}

		public void setDates(Date start , Date stop)
		{
			from.setValue(start);
			to.setValue(stop);
		}
	}
}
