/*
 * Refills the report's stock combo box through the shared combo helper each time refresh runs,
 * using the items listed by the StockLogic singleton.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.stocks.StockLogic;

public final class StockComboRefresher2 implements Refreshable {
  private IntrariReport report;

  public StockComboRefresher2(IntrariReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    SharedHelpers.replaceItemsForCombo(IntrariReport.getStockCombo(this.report), StockLogic.getInstance().listStockItems(), true);
  }
}
