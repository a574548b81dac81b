/*
 * Opens the report's client dialog from a button, with a ClientPaymentNotifier as the callback, so
 * a payment entered there is broadcast to listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

public final class OpenClientDialogListener implements ActionListener
{
    private FacturiClientiReport report;
    private JPanel panel;

    public OpenClientDialogListener(FacturiClientiReport report, JPanel panel)
    {
        this.report = report;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        FacturiClientiReport.openClientDialog(report, panel, new ClientPaymentNotifier(), false);
    }
}
