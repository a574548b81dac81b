/*
 * A custom report as conf/reports/<folder>/definition.json describes it: its name and its columns
 * (the database column and the title shown); the SQL template is the execute.sql beside it.
 */
package ro.ixsanix.restaurant.base.reports.customreports;

import java.util.ArrayList;
import java.util.List;

public final class ReportDef
{
	private String name;
	private List<ColumnDef> columns = new ArrayList<ColumnDef>();
	private transient String sqlTemplateFilename;

	public String getName()
	{
		return name;
	}

	public List<ColumnDef> getColumns()
	{
		return columns;
	}

	public String getSqlTemplateFilename()
	{
		return sqlTemplateFilename;
	}

	public void setSqlTemplateFilename(String sqlTemplateFilename)
	{
		this.sqlTemplateFilename = sqlTemplateFilename;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
