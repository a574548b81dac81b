/*
 * Refills the report's category combo box with the categories listed by the Registry singleton
 * each time refresh runs.
 */
package unnamed;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class CategoryComboRefresher implements Refreshable {
  private IntrariReport report;

  public CategoryComboRefresher(IntrariReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    SharedHelpers.replaceItemsForCombo(IntrariReport.getCategoryCombo(this.report), Registry.getInstance().listCategories(), true);
  }
}
