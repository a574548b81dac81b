/*
 * On refresh, replaces the report's category model items with the analysis list currently held by
 * the GroupManager singleton.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

public final class ReportRefreshTask implements Refreshable {

    private AnalizeReport report;

    public ReportRefreshTask(AnalizeReport report) {
        this.report = report;

    }

    @Override
    public final void refresh() {
        AnalizeReport.getCategoryModel(report).setItems(GroupManager.getInstance().getAnalysisList());
    }

}
