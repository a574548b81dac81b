/*
 * The stock view of the stocks screen: the stocks of a warehouse (or all), of a product and of a
 * kind (all, ingredients, finished products), with the quantities that came in and went out since
 * a date and their values at cost and at sale price; the totals under the table. The report is
 * printed (ReportManager's reports printer) and exported to Excel (a file in the temp folder); a
 * right click on a row opens the stock's actions (StockPopupContext), a double click hands the
 * stock to the consumption note.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.SharedHelpers;

import mseries.ui.MDateEntryField;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AddressExtraDetails;
import unnamed.BasePanel;
import unnamed.DateUtils;
import unnamed.Dialogs;
import unnamed.EditListener;
import unnamed.ExcelExporter;
import unnamed.Formatter;
import unnamed.Labels;
import unnamed.MagazineComboRefresher;
import unnamed.ObjectTableModel;
import unnamed.ProductComboRefresher;
import unnamed.ReportManager;
import unnamed.StockPopupContext;
import unnamed.StockReportTableModel;
import unnamed.StockRow;
import unnamed.TransferSheetWriter;
import unnamed.VectorTableSource;
import unnamed.WrapRows;

public final class StockViewPanel extends BasePanel
{
	private static final String[] COLUMNS = { "Denumire (miscari)", "Categorie", "Cod", "UM", "Cantitate", "Intrari (val.)", "Cost total", "Valoare stoc",
			"Diferenta", "Adaos %", "Cost unitar", "Profit", "Tip" };
	private static final String[] SHEET_COLUMNS = { "Denumire (tip)", "UM", "Cod", "Categorie", "Pret", "Stoc initial", "Valoare", "Intrari", "Iesiri",
			"Stoc final", "Cantitate", "Diferenta", "Tip" };
	private static final String[] VIEWS = { "Toate stocurile", "Ingrediente", "Produse finite" };

	private final StockLogic stockLogic = StockLogic.getInstance();
	private final JComboBox magazineCombo = new JComboBox();
	private final JComboBox productCombo = new JComboBox();
	private final JComboBox viewCombo = new JComboBox(VIEWS);
	private final MDateEntryField fromDate = new MDateEntryField();
	private final JTextField priceInTotal = total();
	private final JTextField totalCost = total();
	private final JTextField stockValue = total();
	private final Hashtable<Integer, StockRow> cache = new Hashtable<Integer, StockRow>();
	private final StockReportTableModel report = new StockReportTableModel(this);
	private ObjectTableModel model;
	private JTable table;

	/** Told of a stock row double clicked (the consumption note takes it). */
	public EditListener entryListener;

	private static JTextField total()
	{
		JTextField field = new JTextField(10);
		field.setEditable(false);
		return field;
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		model = new ObjectTableModel(COLUMNS , null , new VectorTableSource()
		{
			@Override
			public Object getValueAt(int row , int column , Vector data)
			{
				return report.getCellValue(data.get(row) , column);
			}

			@Override
			public boolean isCellEditable(int row , int column)
			{
				return false;
			}

			@Override
			public void setValueAt(Object value , int row , int column , Vector data)
			{
			}
		});
		table = new JTable(model);
		table.addMouseListener(new StockPopupContext(this , this));
		Date monthStart = DateUtils.startOfMonth(new Date());
		fromDate.setValue(monthStart);
		JPanel filters = new JPanel(new WrapRows(this));
		filters.add(new JLabel("Magazia"));
		filters.add(magazineCombo);
		filters.add(new JLabel(Labels.produs));
		filters.add(productCombo);
		filters.add(viewCombo);
		filters.add(new JLabel("De la"));
		filters.add(fromDate);
		JButton show = new JButton("Afiseaza");
		show.addActionListener(e -> refresh());
		filters.add(show);
		JButton print = new JButton(Labels.print);
		print.addActionListener(e -> printReport());
		filters.add(print);
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> exportExcel());
		filters.add(excel);
		JPanel totals = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		totals.add(new JLabel("Intrari"));
		totals.add(priceInTotal);
		totals.add(new JLabel("Cost total"));
		totals.add(totalCost);
		totals.add(new JLabel("Valoare stoc"));
		totals.add(stockValue);
		add(filters , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		add(totals , BorderLayout.SOUTH);
		new MagazineComboRefresher(this).refresh();
		new ProductComboRefresher(this).refresh();
		ro.ixsanix.restaurant.logic.RestLogic.getInstance().addListener(new ProductComboRefresher(this) , 2);
		refresh();
	}

	/** Reads the rows again for the chosen warehouse, product, kind and date. */
	@Override
	public void refresh()
	{
		Vector rows = stockLogic.getStockRows(storeId() , productStock() , viewCombo.getSelectedIndex() , fromTime());
		cache.clear();
		for (Object row : rows)
		{
			cache.put(((StockRow) row).stockId , (StockRow) row);
		}
		model.setRows(rows);
		updateTotals();
	}

	private int storeId()
	{
		return SharedHelpers.anythingButAllSelected(magazineCombo) ? ((AddressExtraDetails) magazineCombo.getSelectedItem()).id : -1;
	}

	/** The stock of the chosen product (0, none, when the product has no stock), -1 for all. */
	private int productStock()
	{
		if (!SharedHelpers.anythingButAllSelected(productCombo))
		{
			return -1;
		}
		return ro.ixsanix.restaurant.logic.RestLogic.getInstance().getStockEntryId(((Product) productCombo.getSelectedItem()).getId());
	}

	private Timestamp fromTime()
	{
		try
		{
			return new Timestamp(fromDate.getValue().getTime());
		}
		catch (ParseException e)
		{
			return new Timestamp(DateUtils.startOfMonth(new Date()).getTime());
		}
	}

	private void updateTotals()
	{
		double in = 0 , cost = 0 , value = 0;
		for (Object item : model.data)
		{
			StockRow row = (StockRow) item;
			in += row.priceIn;
			cost += row.totalCost;
			value += row.stockValue;
		}
		priceInTotal.setText(Formatter.formatAmount(in));
		totalCost.setText(Formatter.formatAmount(cost));
		stockValue.setText(Formatter.formatAmount(value));
	}

	/** Reads the row's stock again into the row at that index (dropped when it no longer shows). */
	public void refreshRow(StockRow row , int index)
	{
		Vector rows = stockLogic.getStockRows(storeId() , row.stockId , viewCombo.getSelectedIndex() , fromTime());
		if (index < 0 || index >= model.data.size())
		{
			refresh();
			return;
		}
		if (rows.isEmpty())
		{
			removeRow(this , row , index);
			return;
		}
		model.data.set(index , rows.get(0));
		cache.put(row.stockId , (StockRow) rows.get(0));
		model.fireTableRowsUpdated(index , index);
		updateTotals();
	}

	/** A stock just turned into a finished product: its row is read again. */
	public void productAdded(Stock stock , StockRow row , int index)
	{
		refreshRow(row , index);
	}

	/** The stock report as text, printed on the reports printer (ReportManager). */
	private void printReport()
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
		for (int column = 0; column < 10; column++)
		{
			text.append(report.getFooter(column)).append(column < 9 ? "\t" : "\n");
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
		File file = new File(FileUtils.getTempDir() , "raport_stocuri.xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(file , model.data , new TransferSheetWriter(report.getTitle() , SHEET_COLUMNS) , report.getSummaries());
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + file.getPath() , Labels.succes);
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	public static String[] getColumnNames(StockViewPanel panel)
	{
		return COLUMNS;
	}

	public static JTextField getPriceInTotalField(StockViewPanel panel)
	{
		return panel.priceInTotal;
	}

	public static JTextField getTotalCostField(StockViewPanel panel)
	{
		return panel.totalCost;
	}

	public static JTextField getStockValueField(StockViewPanel panel)
	{
		return panel.stockValue;
	}

	/** The report's criteria: the warehouse, the product, the kind and the date. */
	public static Hashtable getSummaries(StockViewPanel panel)
	{
		Hashtable<String, String> summaries = new Hashtable<String, String>();
		summaries.put("Magazia" , String.valueOf(panel.magazineCombo.getSelectedItem()));
		summaries.put(Labels.produs , String.valueOf(panel.productCombo.getSelectedItem()));
		summaries.put("Afisare" , String.valueOf(panel.viewCombo.getSelectedItem()));
		summaries.put("De la" , Formatters.DATE_FORMAT.format(panel.fromTime()));
		return summaries;
	}

	public static JComboBox getMagazineCombo(StockViewPanel panel)
	{
		return panel.magazineCombo;
	}

	public static JComboBox getProductCombo(StockViewPanel panel)
	{
		return panel.productCombo;
	}

	public static StockLogic getStockLogic(StockViewPanel panel)
	{
		return panel.stockLogic;
	}

	public static JTable getTable(StockViewPanel panel)
	{
		return panel.table;
	}

	public static Vector getRows(StockViewPanel panel)
	{
		return panel.model.data;
	}

	/** The kind shown: 0 all, 1 ingredients, 2 finished products. */
	public static int getViewMode(StockViewPanel panel)
	{
		return panel.viewCombo.getSelectedIndex();
	}

	/** What taking out of a stock is: a sale for the finished products, a consumption otherwise. */
	public static int getOperationCode(StockViewPanel panel)
	{
		return getViewMode(panel) == 2 ? StockLogic.OP_VANZARE : StockLogic.OP_CONSUM;
	}

	public static boolean canModify(StockViewPanel panel)
	{
		return StockLogic.hasRight("group_stocuri");
	}

	public static boolean canModifyAll(StockViewPanel panel)
	{
		return StockLogic.hasRight("group_stocuri_gestionare");
	}

	public static boolean canDeleteStock(StockViewPanel panel)
	{
		return StockLogic.hasRight("group_stocuri_gestionare");
	}

	public static boolean canTransformToIngredient(StockViewPanel panel)
	{
		return StockLogic.hasRight("group_stocuri_gestionare");
	}

	public static boolean canTransformToProduct(StockViewPanel panel)
	{
		return StockLogic.hasRight("group_stocuri_gestionare");
	}

	public static boolean canTransformToRecipe(StockViewPanel panel)
	{
		return StockLogic.hasRight("group_stocuri_gestionare");
	}

	public static void removeRow(StockViewPanel panel , StockRow row , int index)
	{
		if (index >= 0 && index < panel.model.data.size() && panel.model.data.get(index) == row)
		{
			panel.model.data.remove(index);
		}
		else
		{
			panel.model.data.remove(row);
		}
		panel.model.fireTableDataChanged();
		panel.updateTotals();
	}

	/** The rows shown, by stock id. */
	public static Hashtable getStockCache(StockViewPanel panel)
	{
		return panel.cache;
	}

	public static StockViewPanel getProductListener(StockViewPanel panel)
	{
		return panel;
	}
}
