/*
 * Passes null to loadInvoice for the bound report; whatever loadInvoice does with null is the
 * whole effect of this action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class ClearReportAction implements ActionListener {
    public ClearReportAction(FacturiFurnizoriReport report) {
        this.report = report;
    }

    public final void actionPerformed(ActionEvent e) {
        FacturiFurnizoriReport.loadInvoice(
                report, null);
    }

    private FacturiFurnizoriReport report;
}
