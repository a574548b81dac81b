/*
 * Writes the user-action log rows ({user, date, operation}) into the Excel sheet, one cell a value.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

import ro.ixsanix.users.gui.UserLogReport;
import ro.prinezo.utils.noarch.Logger;

public final class ExportCallback implements ExcelSheetWriter
{
	private final UserLogReport report;

	public ExportCallback(UserLogReport report)
	{
		this.report = report;
	}

	@Override
	public void writeRow(Object row , WritableSheet sheet , int sheetRow)
	{
		String[] values = (String[]) row;
		try
		{
			for (int c = 0; c < values.length; c++)
			{
				sheet.addCell(new Label(c , sheetRow , values[c]));
			}
		}
		catch (WriteException e)
		{
			Logger.logException(this , e);
		}
	}

	@Override
	public String[] getHeaders()
	{
		return UserLogReport.columnNames;
	}

	@Override
	public String getSheetName()
	{
		return report.getName();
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
