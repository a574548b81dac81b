/*
 * Opens the report's invoice chooser and ignores the returned id; its whole effect is whatever
 * chooseInvoice itself does, unlike SelectInvoiceRowAction, which acts on the chosen row.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class RefreshReportAction implements ActionListener {
    public RefreshReportAction(FacturiFurnizoriReport report,
            Component component) {
        this.report = report;
        this.component = component;
    }

    public final void actionPerformed(ActionEvent e) {
        FacturiFurnizoriReport.chooseInvoice(report,
                component);
    }

    private Component component;

    private FacturiFurnizoriReport report;
}
