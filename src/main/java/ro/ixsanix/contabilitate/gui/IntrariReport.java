/*
 * Report of the goods entries (the NIR lines of the period): product, barcode, unit, supplier,
 * category, NIR, quantity, purchase value and price, sale value and price, VAT rate, purchase VAT
 * and markup, with the totals of the purchase and sale values; filters: supplier, supplier group,
 * stock item, category and warehouse; print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.CategoryComboRefresher;
import unnamed.ColumnWidths;
import unnamed.ComboItemsModel;
import unnamed.ComboModel;
import unnamed.Database;
import unnamed.ExcelSheetWriter;
import unnamed.IntrariReportModel;
import unnamed.IntrariRow;
import unnamed.IntrariSheetExporter;
import unnamed.PeriodReport;
import unnamed.ReportInterface;
import unnamed.StockComboRefresher;
import unnamed.StockComboRefresher2;
import unnamed.WarehouseComboRefresher;

public final class IntrariReport extends PeriodReport
{
	public static final String[] COLUMN_NAMES = { "Produs", "Cod bare", "UM", "Furnizor", "Categorie", "NIR", "Cantitate", "Valoare achizitie",
			"Pret achizitie", "Valoare vanzare", "Pret vanzare", "Cota TVA", "TVA achizitie", "Adaos" };

	private final ComboModel itemsModel = new ComboModel(new Vector());
	private final JComboBox supplierCombo = new JComboBox(itemsModel);
	private final JComboBox groupCombo = new JComboBox();
	private final JComboBox stockCombo = new JComboBox();
	private final JComboBox categoryCombo = new JComboBox();
	private final ComboItemsModel warehouseModel = new ComboItemsModel();
	private final JComboBox warehouseCombo = new JComboBox(warehouseModel);
	private JTextField purchaseTotal;
	private JTextField saleTotal;

	@Override
	public void doStuff()
	{
		addFilter("Furnizor" , supplierCombo);
		addFilter("Grup furnizori" , groupCombo);
		addFilter("Produs" , stockCombo);
		addFilter("Categorie" , categoryCombo);
		addFilter("Magazie" , warehouseCombo);
		build("Intrari marfa" , "intrari" , COLUMN_NAMES , cellsOf(new IntrariReportModel(this)));
		purchaseTotal = addTotal("Valoare achizitie");
		saleTotal = addTotal("Valoare vanzare");
		new StockComboRefresher(this).refresh();
		new StockComboRefresher2(this).refresh();
		new CategoryComboRefresher(this).refresh();
		new WarehouseComboRefresher(this).refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.goodsEntries(from , to , idOf(supplierCombo.getSelectedItem()) , idOf(warehouseCombo.getSelectedItem()) ,
				idOf(stockCombo.getSelectedItem()) , idOf(categoryCombo.getSelectedItem()) , groupOf(groupCombo.getSelectedItem()));
	}

	@Override
	protected void updateTotals()
	{
		double purchase = 0;
		double sale = 0;
		for (Object item : model.data)
		{
			purchase += ((IntrariRow) item).column7Value;
			sale += ((IntrariRow) item).column9Value;
		}
		purchaseTotal.setText(ColumnWidths.formatAmount(purchase));
		saleTotal.setText(ColumnWidths.formatAmount(sale));
	}

	@Override
	protected ReportInterface printable()
	{
		return new IntrariReportModel(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new IntrariSheetExporter(this);
	}

	public static ComboModel getItemsModel(IntrariReport report)
	{
		return report.itemsModel;
	}

	public static Database getDatabase(IntrariReport report)
	{
		return Database.getInstance();
	}

	public static JComboBox getGroupCombo(IntrariReport report)
	{
		return report.groupCombo;
	}

	public static JComboBox getStockCombo(IntrariReport report)
	{
		return report.stockCombo;
	}

	public static JComboBox getCategoryCombo(IntrariReport report)
	{
		return report.categoryCombo;
	}

	public static ComboItemsModel getWarehouseModel(IntrariReport report)
	{
		return report.warehouseModel;
	}

	public static Hashtable getSummaryTable(IntrariReport report)
	{
		return report.criteria;
	}

	public static JTextField getColumn7TotalLabel(IntrariReport report)
	{
		return report.purchaseTotal;
	}

	public static JTextField getColumn9TotalLabel(IntrariReport report)
	{
		return report.saleTotal;
	}
}
