/*
 * Hides the popup menu this item belongs to, then asks EditNirPanel to edit the VAT of the table
 * row whose index was captured when the item was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class PopupMenuItemActionThree implements ActionListener {
    PopupMenuItemActionThree(PanelHolder holder, JPopupMenu menu, int index) {
        this.holder = holder;
        this.menu = menu;
        this.index = index;
    }

    public final void actionPerformed(ActionEvent event) {
        menu.setVisible(false);
        EditNirPanel.editRowVat(holder.editPanel, index);
    }

    /**
     * The index is fixed at construction; the table must not be reordered between building the
     * menu and clicking the item.
     */
    private int index;

    private JPopupMenu menu;

    private PanelHolder holder;
}
