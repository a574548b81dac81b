/*
 * Reloads the invoiced and collected report's combo model from the shared Database instance on
 * every refresh, replacing the items it held before.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.InvoicedCollectedReport;

public final class InvoicedCollectedRefresher implements Refreshable {
  private InvoicedCollectedReport report;

  public InvoicedCollectedRefresher(InvoicedCollectedReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    ComboModel comboModel;
    (comboModel = InvoicedCollectedReport.getComboModel(this.report)).setItems(
        Database.getInstance().loadOptions(1));
  }
}
