/*
 * Calls PontajRealOreReport.refreshData on its report each time refresh runs, where the clear
 * action calls clearData instead.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.PontajRealOreReport;

public final class RealOreReportRefreshAction implements Refreshable
{
	private PontajRealOreReport report;

	public RealOreReportRefreshAction(final PontajRealOreReport report2)
	{
		this.report = report2;
	}

	@Override
	public final void refresh()
	{
		PontajRealOreReport.refreshData(this.report);
	}
}
