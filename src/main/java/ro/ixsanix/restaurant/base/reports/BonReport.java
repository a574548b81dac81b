/*
 * The receipts report: the receipts stored (table receipts: chitante and the like) issued in the
 * chosen days, one line each (document, number, date, holder, total), with their count and total;
 * previewed and printed through BonReportTableModel, or written to an Excel file.
 */
package ro.ixsanix.restaurant.base.reports;

import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import ro.ixsanix.utils.reports.AbstractReportPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.BonReportTableModel;
import unnamed.ColumnWidths;
import unnamed.CriteriaKeys;
import unnamed.DatabaseSession;
import unnamed.ExcelExporter;
import unnamed.ExcelSheetWriter;
import unnamed.ObjectTableModel;
import unnamed.ReportManager;
import unnamed.VectorTableSource;

public class BonReport extends AbstractReportPanel
{
	public static final String[] columnNames = { "Bon" };

	private Hashtable reportData = new Hashtable();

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
		Vector<String> lines = new Vector<String>();
		double total = 0;
		DatabaseSession session = DatabaseSession.getInstance();
		try (PreparedStatement statement = session.prepare("select label, number, issued, holder, total from receipts where issued >= ? and issued <= ? order by issued, id"))
		{
			statement.setTimestamp(1 , new Timestamp(((Date) criteria.get(CriteriaKeys.FROM_DATE)).getTime()));
			statement.setTimestamp(2 , new Timestamp(((Date) criteria.get(CriteriaKeys.TO_DATE)).getTime()));
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					lines.add(rs.getString(1) + " " + rs.getInt(2) + " | " + Formatters.DATE_AND_TIME_FORMAT.format(rs.getTimestamp(3)) + " | "
							+ (rs.getString(4) == null ? "" : rs.getString(4)) + " | " + ColumnWidths.formatAmount(rs.getDouble(5)));
					total += rs.getDouble(5);
				}
			}
			session.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			session.releaseConnection();
		}
		reportData = new Hashtable();
		reportData.put(CriteriaKeys.FROM_DATE , Formatters.DATE_AND_TIME_FORMAT.format((Date) criteria.get(CriteriaKeys.FROM_DATE)));
		reportData.put(CriteriaKeys.TO_DATE , Formatters.DATE_AND_TIME_FORMAT.format((Date) criteria.get(CriteriaKeys.TO_DATE)));
		reportData.put("Numar bonuri" , String.valueOf(lines.size()));
		reportData.put("Total" , ColumnWidths.formatAmount(total));
		return lines;
	}

	/** The values shown with the report: its days, the count and the total of the receipts. */
	public static Hashtable getReportData(BonReport report)
	{
		return report.reportData;
	}

	@Override
	public String getName()
	{
		return "Raport bonuri";
	}

	@Override
	public JPanel createFilterPanel()
	{
		return new JPanel();
	}

	@Override
	public JPanel createButtonPanel()
	{
		return new JPanel();
	}

	@Override
	public ObjectTableModel createTableModel()
	{
		tm = new ObjectTableModel(columnNames , null , new LineSource());
		return tm;
	}

	@Override
	public Comparator getColumnComparator(int index)
	{
		return null;
	}

	@Override
	public void doStuff()
	{
	}

	@Override
	public void onShow()
	{
	}

	@Override
	public void generateReport()
	{
		ReportManager.getInstance().generate(this , new BonReportTableModel(this) , data);
	}

	@Override
	public void printReport()
	{
		ReportManager.getInstance().print(ReportManager.getInstance().buildReportText(data , new BonReportTableModel(this)));
	}

	@Override
	public void exportToFile(File file)
	{
		try
		{
			ExcelExporter.export(file , data , new LineSource() , reportData);
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The table and the Excel sheet: one line of text a row. */
	private final class LineSource implements VectorTableSource , ExcelSheetWriter
	{
		@Override
		public Object getValueAt(int row , int column , Vector rows)
		{
			return rows.elementAt(row);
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

		@Override
		public void writeRow(Object row , WritableSheet sheet , int sheetRow)
		{
			try
			{
				sheet.addCell(new Label(0 , sheetRow , (String) row));
			}
			catch (WriteException e)
			{
				Logger.logException(this , e);
			}
		}

		@Override
		public String[] getHeaders()
		{
			return columnNames;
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
	}
}
