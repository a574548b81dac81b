/*
 * On every refresh, replaces the report's item model contents with Database.loadItems(-1), then
 * replaces the group combo's entries with the list from GroupManager.listGroups.
 */
package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class StockComboRefresher implements Refreshable {
  private IntrariReport report;

  public StockComboRefresher(IntrariReport report) {
    this.report = report;
  }

  @Override
  public final void refresh() {
    ComboModel itemsModel = IntrariReport.getItemsModel(this.report);
    IntrariReport.getDatabase(this.report);
    itemsModel.setItems(Database.loadItems(-1));
    JComboBox box = IntrariReport.getGroupCombo(this.report);
    GroupManager.getInstance();
    SharedHelpers.replaceItemsForCombo(box, GroupManager.listGroups(), true);
  }
}
