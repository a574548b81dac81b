/*
 * Refreshes the report's agent-group combo with the items AgentManager returns for the
 * "group_agenti" group, through the same replace helper.
 */
package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class ComboRefreshTask implements Refreshable {
    private FacturiEmiseReport report;

    public ComboRefreshTask(FacturiEmiseReport owner) {
        this.report = owner;
    }

    @Override
    public final void refresh() {
        LoggerFactory$1.replaceItemsForCombo(FacturiEmiseReport.getAgentGroupCombo(report),
                AgentManager.getInstance().getAgentGroup("group_agenti"), true);
    }
}
