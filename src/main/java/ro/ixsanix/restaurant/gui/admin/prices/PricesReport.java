/*
 * The prices report ("Preturi"): every product with its sale price, markup, last cost and print
 * mark, filtered by the search field (name, barcode or internal code; Enter searches). A price typed
 * in the table is stored at once (the product's own, or its stock's); the print column marks the
 * products for shelf labels, the plain-paper list and the sync. A click on a column header sorts
 * by it. Buttons: cost recalculation, select/deselect all, labels, plain paper, Excel, the
 * printable table of the rows shown or of the whole price list, barcode look-up, sync.
 */
package ro.ixsanix.restaurant.gui.admin.prices;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.WriteException;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;
import unnamed.BarcodeLookupListener;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.ComparatorUtil;
import unnamed.CostComparator;
import unnamed.CostRecalculateListener;
import unnamed.DateUtils;
import unnamed.DeselectAllListener;
import unnamed.Dialogs;
import unnamed.ExcelExporter;
import unnamed.Labels;
import unnamed.NameComparator;
import unnamed.ObjectTableModel;
import unnamed.PriceComparator;
import unnamed.PricesEnterKeyListener;
import unnamed.PricesReportAction;
import unnamed.PricesSheetWriter;
import unnamed.PricesTableDataModel;
import unnamed.PricesTableModel;
import unnamed.PricesTableMouseListener;
import unnamed.PrintLabelListener;
import unnamed.PrintPlainPaperListener;
import unnamed.ProductListTableModel;
import unnamed.ProductRow;
import unnamed.ProductSyncActionListener;
import unnamed.Refreshable;
import unnamed.ReloadOnFocusListener;
import unnamed.ReportManager;
import unnamed.SelectAllForPrintListener;
import unnamed.SelectedFirstComparator;
import unnamed.StringUtils;

public class PricesReport extends BasePanel
{
	private static final String[] COLUMNS = { Labels.denumire , Labels.pret , "Adaos" , "Ultimul pret acz" , Labels.print };

	/** The order a click on each column's header gives (none for the last cost). */
	private static final Comparator[] ORDERS = { new NameComparator() , new PriceComparator() , new CostComparator() , null ,
			new SelectedFirstComparator() };

	private Vector items = new Vector();
	private final Map<Integer , Boolean> storedMarks = new HashMap<Integer , Boolean>();
	private Comparator order;
	private ObjectTableModel model;
	private JTable table;
	private SearchField searchField;
	private JCheckBox extraColumns;
	private PriceEditor priceEditor;

	public PricesReport()
	{
		setName("Raport preturi");
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		model = new ObjectTableModel(COLUMNS , new Class[] { String.class , Double.class , Double.class , Double.class , Boolean.class } ,
				new PricesTableDataModel(this));
		table = new JTable(model);
		table.setDefaultRenderer(Double.class , new DefaultTableCellRenderer()
		{
			@Override
			protected void setValue(Object value)
			{
				setHorizontalAlignment(SwingConstants.RIGHT);
				super.setValue(value == null ? "" : ColumnWidths.format((Double) value));
			}
		});
		table.addMouseListener(new PricesTableMouseListener(this , this));
		table.getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int column = table.columnAtPoint(e.getPoint());
				if (column >= 0 && ORDERS[table.convertColumnIndexToModel(column)] != null)
				{
					order = ORDERS[table.convertColumnIndexToModel(column)];
					setItems(items);
				}
			}
		});
		priceEditor = new PriceEditor(this);
		searchField = new SearchField();
		searchField.addKeyListener(new PricesEnterKeyListener(this));
		searchField.addFocusListener(new ReloadOnFocusListener(this));
		extraColumns = new JCheckBox("Cu adaos si ultimul pret");

		JPanel search = new JPanel(new FlowLayout(FlowLayout.LEFT));
		search.add(new JLabel("Cauta (denumire, cod bare, cod intern)"));
		search.add(searchField);
		search.add(extraColumns);
		JPanel buttons = new JPanel(new GridLayout(2 , 0));
		button(buttons , "Recalculeaza costuri").addActionListener(new CostRecalculateListener(this , this));
		button(buttons , "Selecteaza toate").addActionListener(new SelectAllForPrintListener(this , this));
		button(buttons , "Deselecteaza toate").addActionListener(new DeselectAllListener(this , this));
		button(buttons , "Etichete").addActionListener(new PrintLabelListener(this , this));
		button(buttons , "Lista pe hartie").addActionListener(new PrintPlainPaperListener(this , this));
		button(buttons , "Cod bare").addActionListener(new BarcodeLookupListener(this , this));
		button(buttons , "Excel").addActionListener(e -> exportExcel());
		button(buttons , "Tipareste").addActionListener(e -> ReportManager.getInstance().generate(this , new PricesTableModel(this) , model.data));
		button(buttons , "Lista preturi").addActionListener(e -> ReportManager.getInstance().generate(this , new ProductListTableModel(this) , items));
		button(buttons , "Sincronizare").addActionListener(new ProductSyncActionListener(this , this , this));
		JPanel top = new JPanel(new BorderLayout());
		top.add(search , BorderLayout.NORTH);
		top.add(buttons , BorderLayout.CENTER);
		add(top , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		reload();
	}

	private static JButton button(JPanel panel , String text)
	{
		JButton button = new JButton(text);
		panel.add(button);
		return button;
	}

	/** Reads the price list again and shows the rows the search finds. */
	public void reload()
	{
		new PricesReportAction(this).refresh();
	}

	@Override
	public void refresh()
	{
		reload();
	}

	/** Takes the price list (ProductRow): the rows the search text finds are shown, in the order chosen. */
	public void setItems(Vector rows)
	{
		items = rows;
		storedMarks.clear();
		Vector shown = new Vector();
		String text = searchField.getText().trim().toLowerCase();
		for (Object item : rows)
		{
			ProductRow row = (ProductRow) item;
			storedMarks.put(row.productId , row.selected);
			if (text.length() == 0 || row.name.toLowerCase().contains(text) || row.barcode.toLowerCase().contains(text) || row.internalCode.equals(text))
			{
				shown.add(row);
			}
		}
		if (order != null)
		{
			Collections.sort(shown , order);
		}
		model.setRows(shown);
	}

	/** Stores the print marks changed in the rows since they were read (a price change marks its row). */
	public void persist()
	{
		for (Object item : items)
		{
			ProductRow row = (ProductRow) item;
			if (!Boolean.valueOf(row.selected).equals(storedMarks.get(row.productId)))
			{
				ComparatorUtil.getInstance().setPrinted(row.selected , row.productId);
				storedMarks.put(row.productId , row.selected);
			}
		}
	}

	/** Writes the rows shown (PricesSheetWriter) to temp/<name>_<date time>.xls and says where; the file, or null when it failed. */
	public File exportExcel()
	{
		FileUtils.buildTempDir();
		File file = new File(FileUtils.getTempDir() , getName().replace(' ' , '_') + "_" + Formatters.currentDateAndTimeForFileSystem.format(new Date()) + ".xls");
		try
		{
			ExcelExporter.export(file , model.data , new PricesSheetWriter(this) , getColumnWidths(this));
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return null;
		}
		Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + file.getPath() , Labels.succes);
		return file;
	}

	public static String[] getColumnNames()
	{
		return COLUMNS;
	}

	/** The values printed with the report: the search text, if any, and the date. */
	public static Hashtable getColumnWidths(PricesReport report)
	{
		Hashtable values = new Hashtable();
		values.put("Data" , Formatters.DATE_FORMAT_RO.format(new Date()));
		if (report.searchField.getText().trim().length() > 0)
		{
			values.put("Cautare" , report.searchField.getText().trim());
		}
		return values;
	}

	/** Markup and last cost go to the printed table and the Excel file too. */
	public static boolean hasExtraColumns(PricesReport report)
	{
		return report.extraColumns.isSelected();
	}

	public static PricesReport getReportModel(PricesReport report)
	{
		return report;
	}

	public static ObjectTableModel getTableModel(PricesReport report)
	{
		return report.model;
	}

	public static ObjectTableModel getCostTableModel(PricesReport report)
	{
		return report.model;
	}

	public static JTable getTable(PricesReport report)
	{
		return report.table;
	}

	public static SearchField getSearchField(PricesReport report)
	{
		return report.searchField;
	}

	public static PriceEditor getPriceEditor(PricesReport report)
	{
		return report.priceEditor;
	}

	/** The rows shown, in the table's order (getRows and its other names). */
	public static Vector getRows(PricesReport report)
	{
		return report.model.data;
	}

	public static Vector getAllRows(PricesReport report)
	{
		return getRows(report);
	}

	public static Vector getTableRows(PricesReport report)
	{
		return getRows(report);
	}

	public static Vector getRowList(PricesReport report)
	{
		return getRows(report);
	}

	public static Vector getRowData(PricesReport report)
	{
		return getRows(report);
	}

	public static Vector getVisibleRows(PricesReport report)
	{
		return getRows(report);
	}

	public static Vector getCostRows(PricesReport report)
	{
		return getRows(report);
	}

	public static Vector getCostTargets(PricesReport report)
	{
		return getRows(report);
	}

	/** The whole price list, whatever the search. */
	public static Vector getPriceRows(PricesReport report)
	{
		return report.items;
	}

	/** The products of the whole price list marked for printing. */
	public static Vector getSelectedRows(PricesReport report)
	{
		Vector selected = new Vector();
		for (Object item : report.items)
		{
			if (((ProductRow) item).selected)
			{
				selected.add(item);
			}
		}
		return selected;
	}

	/** The search field; gaining the focus selects its text, so that a new search (or a scanned code) replaces it. */
	public static final class SearchField extends JTextField implements Refreshable
	{
		SearchField()
		{
			super(20);
		}

		@Override
		public void refresh()
		{
			selectAll();
		}
	}

	/** The price popup of a stock product's row (its menu Modifica): the stock's new sale price, from now on. */
	public static final class PriceEditor
	{
		private final PricesReport report;

		PriceEditor(PricesReport report)
		{
			this.report = report;
		}

		public void editPrice(Stock stock , ProductRow row , int rowIndex)
		{
			if (stock == null)
			{
				return;
			}
			String answer = JOptionPane.showInputDialog(report , "Pret nou pentru " + stock.getLabel() , ColumnWidths.format(row.price));
			if (answer == null)
			{
				return;
			}
			if (!Validators.correctDouble(answer.trim()) || StringUtils.parseDouble(answer) < 0)
			{
				Dialogs.showError(report , "Pret incorect" , Labels.nuPotContinua);
				return;
			}
			row.price = StringUtils.parseDouble(answer);
			StockLogic.getInstance().updatePrice(stock.getId() , row.price , DateUtils.now() , true);
			row.markup = ComparatorUtil.markup(row.price , row.lastCost , row.tax);
			row.selected = true;
			report.model.fireTableRowsUpdated(rowIndex , rowIndex);
			report.persist();
		}
	}
}
