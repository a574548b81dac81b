/*
 * Adapts the contract screen to the Refreshable interface: each refresh call passes the stored
 * screen to StatusContracte.reloadContracts.
 */
package unnamed;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ContractReloadTask implements Refreshable {
    private StatusContracte statusContracte;

    public ContractReloadTask(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void refresh() {
        StatusContracte.reloadContracts(statusContracte);
    }
}
