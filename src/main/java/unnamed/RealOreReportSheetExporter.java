/*
 * Exports PontajRealOreReport rows to a jxl sheet named after the report. Each RealOreRow becomes
 * three cells holding the name, worked hours and paid hours. Headers come from the report's column
 * names, writing starts at row 0, and no footer is added.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.pontaj.gui.PontajRealOreReport;
import ro.prinezo.utils.noarch.Logger;

public final class RealOreReportSheetExporter implements ExcelSheetWriter
{
	private PontajRealOreReport report;

	public RealOreReportSheetExporter(final PontajRealOreReport realOreReport)
	{
		this.report = realOreReport;
	}

	@Override
	public final void writeRow(final Object key, final WritableSheet dest,
			final int row)
	{
		final RealOreRow data = (RealOreRow) key;
		try
		{
			// The hour values go through jxl Label, which takes text, so they are written as
			// strings and not as numeric cells. A failing addCell is logged and ends the row,
			// leaving that row's later cells blank.
			dest.addCell(new Label(0, row, data.name));
			dest.addCell(new Label(1, row, data.workedHours));
			dest.addCell(new Label(2, row, data.paidHours));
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
		return PontajRealOreReport.getColumnNames();
	}

	@Override
	public final String getSheetName()
	{
		return this.report.getName();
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
