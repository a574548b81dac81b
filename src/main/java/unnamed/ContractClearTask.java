/*
 * Adapts the contract screen to the Refreshable interface: each refresh call passes the stored
 * screen to StatusContracte.clearContracts.
 */
package unnamed;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ContractClearTask implements Refreshable {
    private StatusContracte statusContracte;

    public ContractClearTask(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void refresh() {
        StatusContracte.clearContracts(statusContracte);
    }
}
