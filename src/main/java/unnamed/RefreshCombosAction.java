/*
 * Reloads the report's two filter combos. The supplier combo's model gets Database's supplier list
 * (argument -1), then the store combo is refilled with GroupManager's warehouses through
 * SharedHelpers.replaceItemsForCombo.
 */
package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;

public final class RefreshCombosAction implements Refreshable {
    private IntrariFurnizoriReport report;
    
    public RefreshCombosAction(IntrariFurnizoriReport report) {
        this.report = report;
    }
    
    @Override
    public final void refresh() {
        // refresh the supplier combo
        ComboItemsModel supplierModel = IntrariFurnizoriReport.supplierComboModel(report);
        supplierModel.setItems(Database.getInstance().getSuppliers(-1));
        
        // refresh the store combo
        JComboBox storeCombo = IntrariFurnizoriReport.storeCombo(report);
        SharedHelpers.replaceItemsForCombo(storeCombo,GroupManager.getInstance().getWarehouses(),true);
    }
}
