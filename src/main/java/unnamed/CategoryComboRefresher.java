package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class CategoryComboRefresher implements Refreshable {
  private IntrariReport report;

  public CategoryComboRefresher(IntrariReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    // Replaces the category combo's entries with the registry's current categories on every
    // refresh.
    LoggerFactory$1.replaceItemsForCombo(IntrariReport.getCategoryCombo(this.report), Registry.getInstance().listCategories(), true);
  }
}
