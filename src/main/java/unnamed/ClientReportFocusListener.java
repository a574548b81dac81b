/*
 * Reloads the report's client combo each time the watched component gains focus, so newly added
 * clients appear without reopening the report; losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

public final class ClientReportFocusListener implements FocusListener
{
    private FacturiClientiReport report;

    public ClientReportFocusListener(FacturiClientiReport report)
    {
        this.report = report;
    }

    @Override
    public final void focusGained(FocusEvent e)
    {
        FacturiClientiReport.getClientCombo(report).reload();
    }

    @Override
    public final void focusLost(FocusEvent e)
    {
    }
}
