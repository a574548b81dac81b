/*
 * Adapts the contract screen to the Refreshable interface: each refresh call passes the stored
 * screen to StatusContracte.refreshContracts.
 */
package unnamed;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ContractRefreshTask implements Refreshable {
    private StatusContracte statusContracte;

    public ContractRefreshTask(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void refresh() {
        StatusContracte.refreshContracts(statusContracte);
    }
}
