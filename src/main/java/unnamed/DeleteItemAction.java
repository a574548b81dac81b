/*
 * Deletes one line from an invoice's items table after the user confirms; it is the delete entry
 * of the popup built by TablePopupListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

final class DeleteItemAction implements ActionListener {
    private JPopupMenu menu;
    /**
     * Row index captured when the popup opened; it is used unchanged when the action runs.
     */
    private int rowIndex;
    private TablePopupListener owner;

    DeleteItemAction(TablePopupListener owner, JPopupMenu menu, int rowIndex) {
        this.owner = owner;
        this.menu = menu;
        this.rowIndex = rowIndex;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Hides the popup first so it is gone while the confirmation dialog is open.
        this.menu.setVisible(false);
        if (Dialogs.confirm(AddFacturaPanel.getDialogParent(this.owner.panel), "Doriti sa stergeti acest produs", Labels.confirmare)) {
            // Declining the dialog leaves the item untouched.
            AddFacturaPanel.removeItem(this.owner.panel, this.rowIndex);
            return;
        }
    }
}
