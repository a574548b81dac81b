/*
 * Reloads the category report's combo model from the shared Database instance each time refresh is
 * called, replacing the items the model held before.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.InvoicedCollectedCategoriesReport;

public final class CategoriesRefresher implements Refreshable {
  private InvoicedCollectedCategoriesReport report;

  public CategoriesRefresher(InvoicedCollectedCategoriesReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    ComboModel comboModel;
    (comboModel = InvoicedCollectedCategoriesReport.getComboModel(this.report)).setItems(
        Database.getInstance().loadOptions(1));
  }
}
