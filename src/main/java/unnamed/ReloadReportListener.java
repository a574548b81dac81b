/*
 * Button handler that passes straight to AnalizeReport.reload for its report, without confirmation
 * and without using the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

public final class ReloadReportListener implements ActionListener {

    private AnalizeReport report;

    public ReloadReportListener(AnalizeReport report) {
        this.report = report;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AnalizeReport.reload(report);

    }

}
