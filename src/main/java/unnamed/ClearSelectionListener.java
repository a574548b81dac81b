/*
 * On an action event, passes null to the contract screen's editContract, leaving the screen with
 * no contract under edit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ClearSelectionListener implements ActionListener {
    private StatusContracte statusContracte;

    public ClearSelectionListener(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The cast fixes the null argument's type as ContractEntry for the editContract call.
        statusContracte.editContract((ContractEntry) null);
    }
}
