/*
 * Refreshes the supplier report's account and supplier combo models, filling each from its own
 * Database.loadItems(1) call.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class SupplierTotalsRefresher implements Refreshable
{
    private FacturiFurnizoriReport report;

    public SupplierTotalsRefresher(FacturiFurnizoriReport report)
    {
        this.report = report;
    }

    @Override
    public final void refresh()
    {
        FacturiFurnizoriReport.getAccountModel(report).setItems(Database.getInstance().loadItems(1));
        FacturiFurnizoriReport.getSupplierModel(report).setItems(Database.getInstance().loadItems(1));
    }
}
