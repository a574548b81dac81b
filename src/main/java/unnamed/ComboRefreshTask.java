/*
 * Refreshes the report's agent-group combo with the items AgentManager returns for the
 * "group_agenti" group, through the same replace helper.
 */
package unnamed;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class ComboRefreshTask implements Refreshable {
    private FacturiEmiseReport report;

    public ComboRefreshTask(FacturiEmiseReport owner) {
        this.report = owner;
    }

    @Override
    public final void refresh() {
        SharedHelpers.replaceItemsForCombo(FacturiEmiseReport.getAgentGroupCombo(report),
                AgentManager.getInstance().getAgentGroup("group_agenti"), true);
    }
}
