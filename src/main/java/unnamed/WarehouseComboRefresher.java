/*
 * Replaces the report's warehouse model items with the warehouse list from the StockLogic
 * singleton whenever refresh is called.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.stocks.StockLogic;

public final class WarehouseComboRefresher implements Refreshable {
  private IntrariReport report;

  public WarehouseComboRefresher(IntrariReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    IntrariReport.getWarehouseModel(this.report).setItems(StockLogic.getInstance().listWarehouses());
  }
}
