/*
 * Describes the IntrariClienti table as a read-only report. The column count and headers come from
 * IntrariClienti.getColumnNames and the cells from NotificationRow fields. Footers are empty, and
 * the summaries are the panel's column properties.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.pontaj.gui.IntrariClienti;

public final class IntrariClientiTableModel implements ReportInterface
{
	private IntrariClienti clienti;

	public IntrariClientiTableModel(final IntrariClienti clienti2)
	{
		this.clienti = clienti2;
	}

	@Override
	public final int getColumnCount()
	{
		return IntrariClienti.getColumnNames().length;
	}

	@Override
	public final int getColumnSpan(final int column)
	{
		// Spans of 2, 2, 2 and 3 total 9 units, giving the time column the widest share; any
		// further column spans 1.
		switch (column)
		{
		case 0:
			return 2;
		case 1:
			return 2;
		case 2:
			return 2;
		case 3:
			return 3;
		default:
			return 1;
		}
	}

	@Override
	public final String getColumnName(final int column)
	{
		return IntrariClienti.getColumnNames()[column];
	}

	@Override
	public final String getFooter(final int column)
	{
		return "";
	}

	@Override
	public final String getTitle()
	{
		return this.clienti.getName();
	}

	@Override
	public final Hashtable getSummaries()
	{
		return IntrariClienti.getColumnProperties(this.clienti);
	}

	@Override
	public final boolean isEditable()
	{

		return false;
	}

	@Override
	public final String getCellValue(final Object row, final int col)
	{
		final NotificationRow data = (NotificationRow) row;
		if (data == null)
		{
			return null;
		} else
		{

			// The case order matches the sheet exporter, so the screen and the spreadsheet show
			// the same columns; an unknown column yields null.
			switch (col)
			{
			case 0:
				return data.lastName;
			case 1:
				return data.getFirstName();
			case 2:
				return data.getReason();
			case 3:
				return data.time;
			}
			return null;
		}
	}
}
