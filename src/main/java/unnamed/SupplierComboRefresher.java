/*
 * Refills the report's supplier combo with StockLogic's supplier list through
 * SharedHelpers.replaceItemsForCombo; no store combo is touched.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.ixsanix.stocks.StockLogic;

public final class SupplierComboRefresher implements Refreshable {
    private IntrariFurnizoriReport report;
    
    public SupplierComboRefresher(IntrariFurnizoriReport report) {
        this.report = report;
    }
    
    @Override
    public final void refresh() {
        SharedHelpers.replaceItemsForCombo(IntrariFurnizoriReport.supplierCombo(this.report),StockLogic.getInstance().getSuppliers(),true);
    }
}
