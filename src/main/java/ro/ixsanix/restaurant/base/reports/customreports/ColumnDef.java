/*
 * A column of a custom report: the column of the query's result (db) and its title (ui; the db
 * name when missing).
 */
package ro.ixsanix.restaurant.base.reports.customreports;

public final class ColumnDef
{
	private String db;
	private String ui;

	public String getDb()
	{
		return db;
	}

	public String getUi()
	{
		return ui;
	}
}
