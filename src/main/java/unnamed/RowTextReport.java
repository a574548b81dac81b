/*
 * A report whose rows are objects, as ReportManager prints it: each row becomes the text of its
 * cells (what the report's getCellValue gives for the row object); columns, footers, title and
 * summaries are the report's.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public final class RowTextReport implements ReportInterface
{
	private final ReportInterface report;

	public RowTextReport(ReportInterface report)
	{
		this.report = report;
	}

	/** The rows as arrays of their cells' text. */
	public Vector<String[]> rows(Vector objects)
	{
		Vector<String[]> rows = new Vector<String[]>();
		for (Object row : objects)
		{
			String[] cells = new String[report.getColumnCount()];
			for (int c = 0; c < cells.length; c++)
			{
				cells[c] = report.getCellValue(row , c);
			}
			rows.add(cells);
		}
		return rows;
	}

	public int getColumnCount()
	{
		return report.getColumnCount();
	}

	public int getColumnSpan(int column)
	{
		return report.getColumnSpan(column);
	}

	public String getColumnName(int column)
	{
		return report.getColumnName(column);
	}

	public String getFooter(int column)
	{
		return report.getFooter(column);
	}

	public String getTitle()
	{
		return report.getTitle();
	}

	public Hashtable getSummaries()
	{
		return report.getSummaries();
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
