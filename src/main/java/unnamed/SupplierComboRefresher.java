package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.ixsanix.stocks.StockLogic;

public final class SupplierComboRefresher implements Refreshable {
    private IntrariFurnizoriReport report;
    
    public SupplierComboRefresher(IntrariFurnizoriReport report) {
        this.report = report;
    }
    
    @Override
    public final void refresh() {
        // Replaces the supplier combo items with StockLogic's current supplier list.
        LoggerFactory$1.replaceItemsForCombo(IntrariFurnizoriReport.supplierCombo(this.report),StockLogic.getInstance().getSuppliers(),true);
    }
}
