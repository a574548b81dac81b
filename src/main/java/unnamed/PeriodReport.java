/*
 * The frame of the accounting reports: the period (from, to) with the buttons Afiseaza, Print
 * (ReportManager, through the reports printer) and Excel (temp/<file>.xls), the report's filters
 * under them, the table and the totals under it. Afiseaza reads the rows again and keeps the
 * criteria (the period and each filter's choice) that the print and the sheet show.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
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
import javax.swing.JTextField;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public abstract class PeriodReport extends BasePanel
{
	protected final DateField fromDate = new DateField();
	protected final DateField toDate = new DateField();
	protected final JPanel filters = new JPanel(new FlowLayout(FlowLayout.LEFT));
	protected final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
	protected final JPanel totals = new JPanel(new FlowLayout(FlowLayout.LEFT));
	protected final Hashtable<String, String> criteria = new Hashtable<String, String>();
	protected final JTable table = new JTable();
	protected ObjectTableModel model;
	private final Map<String, JComboBox> combos = new LinkedHashMap<String, JComboBox>();
	private VectorTableSource source;
	private String file;

	/** The rows of the period (to: its last millisecond). */
	protected abstract Vector load(Date from , Date to);

	/** The report as it is printed. */
	protected abstract ReportInterface printable();

	/** The report as the Excel sheet writes it: by default the printed cells' text. */
	protected ExcelSheetWriter sheet()
	{
		ReportInterface report = printable();
		return new ExcelSheetWriter()
		{
			@Override
			public void writeRow(Object row , WritableSheet sheet , int sheetRow)
			{
				try
				{
					for (int c = 0; c < report.getColumnCount(); c++)
					{
						sheet.addCell(new Label(c , sheetRow , report.getCellValue(row , c)));
					}
				}
				catch (WriteException e)
				{
					Logger.logException(this , e);
				}
			}

			@Override
			public String[] getHeaders()
			{
				String[] headers = new String[report.getColumnCount()];
				for (int c = 0; c < headers.length; c++)
				{
					headers[c] = report.getColumnName(c);
				}
				return headers;
			}

			@Override
			public String getSheetName()
			{
				return getName();
			}

			@Override
			public int getStartRow(WritableSheet sheet)
			{
				return 0;
			}

			@Override
			public void writeFooter(WritableSheet sheet , int first , int second , int third)
			{
			}
		};
	}

	/** Fills the totals from the rows shown. */
	protected void updateTotals()
	{
	}

	/** Lays the screen out (name, file name of the sheet, columns and cell source of the table). */
	protected void build(String name , String fileName , String[] columns , VectorTableSource cells)
	{
		setName(name);
		file = fileName;
		source = cells;
		setLayout(new BorderLayout());
		Date today = new Date();
		fromDate.setValue(today);
		toDate.setValue(today);
		buttons.add(new JLabel("De la"));
		buttons.add(fromDate);
		buttons.add(new JLabel("Pana la"));
		buttons.add(toDate);
		setColumns(columns);
		addButton("Afiseaza").addActionListener(e -> refresh());
		addButton(Labels.print).addActionListener(e -> print());
		addButton("Excel").addActionListener(e -> exportExcel());
		JPanel north = new JPanel(new BorderLayout());
		north.add(buttons , BorderLayout.NORTH);
		north.add(filters , BorderLayout.SOUTH);
		add(north , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		add(totals , BorderLayout.SOUTH);
	}

	/** Shows these columns (the rows shown stay). */
	protected void setColumns(String[] columns)
	{
		Vector rows = model == null ? new Vector() : model.data;
		model = new ObjectTableModel(columns , null , source);
		model.setRows(rows);
		table.setModel(model);
	}

	protected JButton addButton(String text)
	{
		JButton button = new JButton(text);
		buttons.add(button);
		return button;
	}

	/** A filter: its label and field; a combo's choice goes to the criteria. */
	protected <T extends JComponent> T addFilter(String label , T field)
	{
		filters.add(new JLabel(label));
		filters.add(field);
		if (field instanceof JComboBox)
		{
			combos.put(label , (JComboBox) field);
		}
		return field;
	}

	/** A total under the table (read only). */
	protected JTextField addTotal(String label)
	{
		JTextField field = new JTextField(7);
		field.setEditable(false);
		totals.add(new JLabel(label));
		totals.add(field);
		return field;
	}

	/** The id of a combo's choice: a client's, a warehouse's or a category's; 0 for "Toate" or none. */
	protected static int idOf(Object item)
	{
		if (item instanceof ro.ixsanix.utils.Client)
		{
			return ((ro.ixsanix.utils.Client) item).getId();
		}
		if (item instanceof AddressExtraDetails)
		{
			return ((AddressExtraDetails) item).id;
		}
		if (item instanceof CategoryItem)
		{
			return ((CategoryItem) item).id;
		}
		if (item instanceof PaymentAccount)
		{
			return ((PaymentAccount) item).id;
		}
		if (item instanceof ro.ixsanix.stocks.Stock)
		{
			return ((ro.ixsanix.stocks.Stock) item).getId();
		}
		return 0;
	}

	/** A group name chosen, "" for "Toate" or none. */
	protected static String groupOf(Object item)
	{
		return item == null || Labels.toate.equals(item) ? "" : item.toString();
	}

	/** Reads the rows of the period and the filters again. */
	@Override
	public void refresh()
	{
		Date from = fromDate.getDate();
		Date to = toDate.getDate();
		if (from == null || to == null)
		{
			Dialogs.showWarning(this , "Data incorecta" , Labels.nuPotContinua);
			return;
		}
		criteria.clear();
		criteria.put("De la" , AccountingReports.day(from));
		criteria.put("Pana la" , AccountingReports.day(to));
		for (Map.Entry<String, JComboBox> combo : combos.entrySet())
		{
			criteria.put(combo.getKey() , StringUtils.nullToEmpty(String.valueOf(combo.getValue().getSelectedItem())));
		}
		Vector rows = load(from , AccountingReports.endOfDay(to));
		model.setRows(rows);
		updateTotals();
	}

	/** The rows shown. */
	public Vector getRows()
	{
		return model.data;
	}

	public void print()
	{
		RowTextReport report = new RowTextReport(printable());
		ReportManager.getInstance().generate(this , report , report.rows(model.data));
	}

	/** Writes the rows shown to temp/<file>.xls and says where; the file, or null when it failed. */
	public File exportExcel()
	{
		File target = new File(FileUtils.getTempDir() , file + ".xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(target , model.data , sheet() , criteria);
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + target.getPath() , Labels.succes);
			return target;
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return null;
		}
	}

	/** A table source over a printed report's cell text (for the reports without a table model of their own). */
	protected static VectorTableSource cellsOf(ReportInterface report)
	{
		return new VectorTableSource()
		{
			@Override
			public Object getValueAt(int row , int column , Vector rows)
			{
				return report.getCellValue(rows.elementAt(row) , column);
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
		};
	}
}
