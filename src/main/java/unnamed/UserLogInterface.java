/*
 * The user-action log report as a printable report: its three columns, its title and the filters
 * it was made with; its cells are the texts of the rows {user, date, operation}.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.users.gui.UserLogReport;

public final class UserLogInterface implements ReportInterface
{
	private final UserLogReport report;

	public UserLogInterface(UserLogReport report)
	{
		this.report = report;
	}

	@Override
	public int getColumnCount()
	{
		return UserLogReport.columnNames.length;
	}

	@Override
	public int getColumnSpan(int column)
	{
		return 1;
	}

	@Override
	public String getColumnName(int column)
	{
		return UserLogReport.columnNames[column];
	}

	@Override
	public String getFooter(int column)
	{
		return "";
	}

	@Override
	public String getTitle()
	{
		return report.getName();
	}

	@Override
	public Hashtable getSummaries()
	{
		return UserLogReport.getPrintCriteria(report);
	}

	@Override
	public boolean isEditable()
	{
		return false;
	}

	@Override
	public String getCellValue(Object value , int column)
	{
		return (String) value;
	}
}
