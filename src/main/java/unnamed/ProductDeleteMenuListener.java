/*
 * Deletes the product of one prices table row from its popup menu after a confirmation. It then
 * hides the menu and reloads the report only when RestLogic reports the deletion.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.logic.RestLogic;

/** Listener for deleting a product */
final class ProductDeleteMenuListener implements ActionListener {
    private PricesTableMouseListener owner;

    private ProductRow item;

    private JPopupMenu menu;

    ProductDeleteMenuListener(PricesTableMouseListener parent, ProductRow data, JPopupMenu m) {
        owner = parent;
        item = data;
        menu = m;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        boolean deleted = false;
        if (Dialogs.confirm(owner.panel, "Doriti sa stergeti acest produs", Labels.confirmare)) {
            RestLogic.getInstance();
            deleted = RestLogic.deleteProduct(item, owner.panel);
        }

        // The menu is hidden whether or not the user confirmed.
        menu.setVisible(false);

        if (deleted) {
            owner.report.reload();
        }
    }
}
