/*
 * Refreshes the agent combo box of an invoice-entry panel: each refresh call replaces its items
 * with the entries of the "group_agenti" group.
 */
package unnamed;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class AgentComboListener implements Refreshable {
    public AgentComboListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void refresh() {
        SharedHelpers.replaceItemsForCombo(AddFacturaPanel.getAgentCombo(this.panel), AgentManager.getInstance().getGroupItems("group_agenti"), true);
    }
}
