/*
 * Reloads the report's supplier combo each time the watched component gains focus, so suppliers
 * added elsewhere show up; losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class SupplierReportFocusListener implements FocusListener
{
    private FacturiFurnizoriReport report;

    public SupplierReportFocusListener(FacturiFurnizoriReport report)
    {
        this.report = report;
    }

    @Override
    public final void focusGained(FocusEvent e)
    {
        FacturiFurnizoriReport.getSupplierCombo(report).reload();
    }

    @Override
    public final void focusLost(FocusEvent e)
    {
    }
}
