/*
 * Reloads the invoices report's selectors. It clears the current selection and refills the stock
 * combo with magazines from Database, then reloads the groups and puts them into the supplier
 * combo.
 */
package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.contabilitate.gui.FacturiReport;

public final class FacturiReportRefresher implements Refreshable {
    private FacturiReport report;

    public FacturiReportRefresher(FacturiReport report) {
        this.report = report;
    }

    @Override
    public final void refresh() {
        StockComboModel combo = FacturiReport.getComboModel(report);
        FacturiReport.resetSelection(report);
        combo.setItems(Database.findMagazines(-1));

        JComboBox provider = FacturiReport.getSupplierCombo(report);
        GroupManager.reload();
        SharedHelpers.replaceItemsForCombo(provider, GroupManager.getAllGroups(), true);
    }
}
