/*
 * A period report that another screen can pin (the client report's tabs): the period's fields
 * (dateSelector), a forced period that runReport puts in them and locks, and flags that turn the
 * report's outputs off (preview/print and Excel; the reports of this kind write no DBF or XML, so
 * those flags have no button to turn off). The printed cells are the table's cells.
 */
package unnamed;

import java.awt.Component;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JButton;

public abstract class PinnedPeriodReport extends PeriodReport
{
	/** The period's fields as other screens set them. */
	public final class DateSelector
	{
		/** Both days today, and free to change. */
		public void reset()
		{
			Date today = new Date();
			fromDate.setValue(today);
			toDate.setValue(today);
			lock(fromDate , false);
			lock(toDate , false);
		}

		public void setStartDate(Date date)
		{
			fromDate.setValue(date);
		}

		public void setStopDate(Date date)
		{
			toDate.setValue(date);
		}
	}

	public final DateSelector dateSelector = new DateSelector();
	/** The period the report keeps to whatever the fields show (null: the fields'). */
	public Timestamp forcedStartDate;
	public Timestamp forcedStopDate;
	public boolean disablePreviewButton;
	public boolean disableDbfButton;
	public boolean disableExcelButton;
	public boolean disableXmlButton;

	/** The report's columns. */
	protected abstract String[] columns();

	/** The text of a row's cell. */
	protected abstract String cell(Object row , int column);

	/** The text under a column (its total), "" for none. */
	protected String footer(int column)
	{
		return "";
	}

	/** Lays the report out under this name (file: the Excel file's name). */
	protected void build(String name , String file)
	{
		build(name , file , columns() , cellsOf(printable()));
	}

	/** Puts the forced period in the fields and locks them, turns off the outputs flagged, and shows the rows. */
	public void runReport()
	{
		if (forcedStartDate != null)
		{
			fromDate.setValue(forcedStartDate);
			lock(fromDate , true);
		}
		if (forcedStopDate != null)
		{
			toDate.setValue(forcedStopDate);
			lock(toDate , true);
		}
		for (Component part : buttons.getComponents())
		{
			if (part instanceof JButton)
			{
				String text = ((JButton) part).getText();
				if (disablePreviewButton && Labels.print.equals(text) || disableExcelButton && "Excel".equals(text))
				{
					part.setEnabled(false);
				}
			}
		}
		refresh();
	}

	/** Locks (or frees) a date field with its parts (text and day chooser). */
	static void lock(java.awt.Container field , boolean locked)
	{
		field.setEnabled(!locked);
		for (Component part : field.getComponents())
		{
			part.setEnabled(!locked);
		}
	}

	/** The start of the period read: the forced one, else the fields'. */
	protected Date start(Date from)
	{
		return forcedStartDate != null ? forcedStartDate : from;
	}

	/** The end of the period read: the forced one, else the fields'. */
	protected Date stop(Date to)
	{
		return forcedStopDate != null ? forcedStopDate : to;
	}

	@Override
	protected ReportInterface printable()
	{
		return new ReportInterface()
		{
			@Override
			public int getColumnCount()
			{
				return columns().length;
			}

			@Override
			public int getColumnSpan(int column)
			{
				return 1;
			}

			@Override
			public String getColumnName(int column)
			{
				return columns()[column];
			}

			@Override
			public String getFooter(int column)
			{
				return footer(column);
			}

			@Override
			public String getTitle()
			{
				return getName();
			}

			@Override
			public Hashtable getSummaries()
			{
				return criteria;
			}

			@Override
			public boolean isEditable()
			{
				return false;
			}

			@Override
			public String getCellValue(Object row , int column)
			{
				return cell(row , column);
			}
		};
	}
}
