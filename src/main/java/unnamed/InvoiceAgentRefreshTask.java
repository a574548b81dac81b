/*
 * Refreshes the report's agent combo: it reloads GroupManager, then replaces the combo model's
 * items with the current agents.
 */
package unnamed;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class InvoiceAgentRefreshTask implements Refreshable {
    private FacturiEmiseReport report;

    public InvoiceAgentRefreshTask(FacturiEmiseReport owner) {
        this.report = owner;
    }

    @Override
    public final void refresh() {
        ComboModel comboModel = FacturiEmiseReport.getAgentComboModel(report);
        GroupManager.reload();
        comboModel.setItems(GroupManager.getAgents());
    }
}
