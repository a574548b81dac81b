/*
 * Refreshes two report combos from GroupManager. The agent combo model gets the agent list, and
 * the user combo gets the agent names. GroupManager is reloaded before each read.
 */
package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class InvoiceRefreshTask implements Refreshable {
    private FacturiEmiseReport report;

    public InvoiceRefreshTask(FacturiEmiseReport owner) {
        this.report = owner;
    }

    @Override
    public final void refresh() {
        ComboModel comboModel = FacturiEmiseReport.getAgentComboModel(report);
        GroupManager.reload();
        comboModel.setItems(GroupManager.getAgents());

        JComboBox userCombo = FacturiEmiseReport.getUserCombo(report);
        GroupManager.reload();
        // The same helper and boolean flag are used by ComboRefreshTask for the agent-group combo.
        SharedHelpers.replaceItemsForCombo(userCombo, GroupManager.getAgentNames(), true);
    }
}
