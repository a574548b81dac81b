/*
 * The production report: the lines of the productions made in the chosen days (document number,
 * product, unit, quantity, unit value, value at sale price) with their total; Excel, preview and
 * print. A right click on a line offers Modifica, which opens its production in the production
 * form (action).
 */
package ro.ixsanix.restaurant.gui;

import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import jxl.write.WriteException;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.reports.AbstractReportPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ColumnWidths;
import unnamed.CriteriaKeys;
import unnamed.ExcelExporter;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.ProductionAction;
import unnamed.ProductionRecord;
import unnamed.ProductionTableModel;
import unnamed.ReportExcelWriter;
import unnamed.ReportManager;
import unnamed.ReportPopupListener2;
import unnamed.ReportTableModel;

public final class RaportProductiePanel extends AbstractReportPanel
{
	public static String[] columnNames = { "Nr. doc", Labels.produs, "UM", Labels.cantitate, "Pret unitar", Labels.valoare };

	/** Opens a production for editing; set by the production screen. */
	public ProductionAction action;

	/** Built with the buttons, while the base lays the screen out (so no initializer). */
	private JTextField totalField;

	private Hashtable footerValues = new Hashtable();

	@Override
	public void doStuff()
	{
		table.addMouseListener(new ReportPopupListener2(this));
	}

	@Override
	public Hashtable buildCriteria(Date fromDate , Date toDate)
	{
		Hashtable criteria = new Hashtable();
		criteria.put(CriteriaKeys.FROM_DATE , fromDate);
		criteria.put(CriteriaKeys.TO_DATE , toDate);
		return criteria;
	}

	@Override
	public Vector loadRows(Hashtable criteria)
	{
		Date from = (Date) criteria.get(CriteriaKeys.FROM_DATE);
		Date to = (Date) criteria.get(CriteriaKeys.TO_DATE);
		Vector rows = RestLogic.getInstance().getProductionReport(from , to);
		double total = 0;
		for (Object row : rows)
		{
			total += ((ProductionRecord) row).total;
		}
		totalField.setText(ColumnWidths.formatAmount(total));
		footerValues = new Hashtable();
		footerValues.put(CriteriaKeys.FROM_DATE , Formatters.DATE_AND_TIME_FORMAT.format(from));
		footerValues.put(CriteriaKeys.TO_DATE , Formatters.DATE_AND_TIME_FORMAT.format(to));
		footerValues.put(Labels.total , totalField.getText());
		return rows;
	}

	@Override
	public String getName()
	{
		return "Raport productie";
	}

	@Override
	public JPanel createFilterPanel()
	{
		return new JPanel();
	}

	@Override
	public JPanel createButtonPanel()
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		totalField = new JTextField(10);
		totalField.setEditable(false);
		panel.add(new JLabel(Labels.total));
		panel.add(totalField);
		return panel;
	}

	@Override
	public ObjectTableModel createTableModel()
	{
		tm = new ObjectTableModel(columnNames , null , new ProductionTableModel());
		return tm;
	}

	@Override
	public Comparator getColumnComparator(int index)
	{
		return null;
	}

	@Override
	public void onShow()
	{
	}

	@Override
	public void exportToFile(File file)
	{
		try
		{
			ExcelExporter.export(file , data , new ReportExcelWriter(this) , footerValues);
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(this , e);
		}
	}

	@Override
	public void generateReport()
	{
		ReportManager.getInstance().generate(this , new ReportTableModel(this) , data);
	}

	@Override
	public void printReport()
	{
		ReportManager.getInstance().print(ReportManager.getInstance().buildReportText(data , new ReportTableModel(this)));
	}

	public static Vector getRows(RaportProductiePanel panel)
	{
		return panel.data;
	}

	public static JTable getTable(RaportProductiePanel panel)
	{
		return panel.table;
	}

	public static JTextField getTotalField(RaportProductiePanel panel)
	{
		return panel.totalField;
	}

	/** The days of the report and its total, as the printed report and the Excel file show them. */
	public static Hashtable getFooterValues(RaportProductiePanel panel)
	{
		return panel.footerValues;
	}
}
