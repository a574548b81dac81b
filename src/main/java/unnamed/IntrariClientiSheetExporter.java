/*
 * Writes IntrariClienti rows to a jxl spreadsheet. Each NotificationRow becomes four text cells in
 * the same order as the table's column names. Writing starts at row 0, no footer is added, and the
 * sheet takes the panel's name.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.pontaj.gui.IntrariClienti;
import ro.prinezo.utils.noarch.Logger;

public final class IntrariClientiSheetExporter implements ExcelSheetWriter
{
	private IntrariClienti clienti;

	public IntrariClientiSheetExporter(final IntrariClienti clienti2)
	{
		this.clienti = clienti2;
	}

	@Override
	public final void writeRow(final Object key, final WritableSheet dest,
			final int row)
	{
		final NotificationRow data = (NotificationRow) key;
		try
		{
			// If one addCell fails, the exception is logged and the remaining cells of that row
			// are skipped, so a failure at column 1 leaves columns 2 and 3 empty.
			dest.addCell(new Label(0, row, data.lastName));
			dest.addCell(new Label(1, row, data.getFirstName()));
			dest.addCell(new Label(2, row, data.getReason()));
			dest.addCell(new Label(3, row, data.time));
		} catch (final RowsExceededException e)
		{
			Logger.logException(this, e);
		} catch (final WriteException e)
		{
			Logger.logException(this, e);
		}
	}

	@Override
	public final String[] getHeaders()
	{
		return IntrariClienti.getColumnNames();
	}

	@Override
	public final String getSheetName()
	{
		return this.clienti.getName();
	}

	@Override
	public final int getStartRow(final WritableSheet s)
	{
		return 0;
	}

	@Override
	public final void writeFooter(final WritableSheet s, final int startRow,
			final int startColumn, final int currentRow)
	{
	}
}
