/*
 * Refreshes the customer receipts report by replacing the items of its stock combo with the
 * magazines that Database loads.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;

public final class IncasariClientiRefresher implements Refreshable {
    private IncasariClientiReport report;

    public IncasariClientiRefresher(IncasariClientiReport report) {
        this.report = report;
    }

    @Override
    public final void refresh() {
        StockComboModel combo = IncasariClientiReport.getComboModel(report);
        Database.getInstance();
        combo.setItems(Database.loadMagazines());
    }
}
