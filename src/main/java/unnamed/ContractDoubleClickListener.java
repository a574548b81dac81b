/*
 * Opens the contract under the mouse for editing when a table row is double-pressed.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ContractDoubleClickListener extends MouseAdapter {
    private StatusContracte statusContracte;

    public ContractDoubleClickListener(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        int row;
        // rowAtPoint returns -1 outside any row, so presses in empty table space are ignored; the
        // click-count test lets only the second and later presses of a multi-click through.
        if ((row = StatusContracte.getTable(statusContracte).rowAtPoint(mouseEvent.getPoint())) != -1 && mouseEvent.getClickCount() >= 2) {
            ContractEntry entry = ((ContractEntry) StatusContracte.getTableModel(statusContracte).getRow(row));
            statusContracte.editContract(entry);
        }
    }
}
