/*
 * Supplies a read-only, four-column report layout over CounterReport data. Headers come from
 * CounterReport.columnNames, cells come from CounterRow fields, and the footer total repeats the
 * report's total field text.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.pontaj.gui.CounterReport;

public final class CounterReportTableModel implements ReportInterface
{
	private CounterReport report;

	public CounterReportTableModel(final CounterReport report)
	{
		this.report = report;
	}

	@Override
	public final int getColumnCount()
	{
		final String[] columns = CounterReport.columnNames;
		// The count is fixed at 4 and must match the cases in getCellValue and getColumnSpan;
		// columnNames needs at least four entries, since getColumnName indexes it directly.
		return 4;
	}

	@Override
	public final int getColumnSpan(final int column)
	{
		// Spans of 2, 4, 1 and 1 add up to 8 units, so the category column is twice as wide as the
		// label and four times as wide as detail or count.
		switch (column)
		{
		case 0:
			return 2;
		case 1:
			return 4;
		case 2:
			return 1;
		case 3:
			return 1;
		default:
			return 1;
		}
	}

	@Override
	public final String getColumnName(final int column)
	{
		return CounterReport.columnNames[column];
	}

	@Override
	public final String getFooter(final int column)
	{
		switch (column)
		{
		case 0:
			return Labels.total;
		case 3:
			// The footer of the count column shows whatever text the report's total field holds at
			// the moment the footer is read.
			return CounterReport.getTotalField(this.report).getText();
		default:
			return "";
		}
	}

	@Override
	public final String getTitle()
	{
		return this.report.getName();
	}

	@Override
	public final Hashtable getSummaries()
	{

		return CounterReport.getColumnProperties(this.report);
	}

	@Override
	public final boolean isEditable()
	{

		return false;
	}

	@Override
	public final String getCellValue(final Object row, final int col)
	{
		final CounterRow counterRow = (CounterRow) row;
		if (counterRow == null)
		{
			return null;
		} else
		{

			switch (col)
			{
			case 0:
				return counterRow.label;
			case 1:
				return counterRow.category;
			case 2:
				return counterRow.detail;
			case 3:
				// A count of 12 becomes "12"; a column outside 0..3 falls through to null.
				return new StringBuilder().append(counterRow.count).toString();
			}
			return null;
		}
	}
}
