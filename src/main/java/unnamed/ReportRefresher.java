/*
 * Lets a Refreshable caller reload one PontajReport: refresh passes the stored report to
 * PontajReport.refreshReport.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.PontajReport;

public final class ReportRefresher implements Refreshable{
    
    private PontajReport report;



    public ReportRefresher (PontajReport report) {
        super ();
        this.report = report;
    }
    
    /**
     * Implementeaza refresh() din Refreshable
     */
    @Override
    public final void refresh () {
        PontajReport.refreshReport (this.report);
    }
}
