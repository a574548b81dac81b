/*
 * Calls PontajRealOreReport.clearData on its report each time refresh runs, where the refresh
 * action calls refreshData instead.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.PontajRealOreReport;

public final class RealOreReportClearAction implements Refreshable
{
	private PontajRealOreReport report;

	public RealOreReportClearAction(final PontajRealOreReport report2)
	{
		this.report = report2;
	}

	@Override
	public final void refresh()
	{
		PontajRealOreReport.clearData(this.report);
	}
}
