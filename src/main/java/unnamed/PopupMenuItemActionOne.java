/*
 * Hides the popup menu this item belongs to, then asks EditNirPanel to edit the table row whose
 * index was captured when the menu item was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class PopupMenuItemActionOne implements ActionListener {
    PopupMenuItemActionOne(PanelHolder holder, JPopupMenu menu, int index) {
        this.holder = holder;
        this.menu = menu;
        this.index = index;
    }

    public final void actionPerformed(ActionEvent event) {
        menu.setVisible(false);
        EditNirPanel.editRow(holder.editPanel, index);
    }

    /**
     * The row index is fixed at construction and not re-read on click, so it must still name the
     * intended row when the item is chosen.
     */
    private int index;

    private JPopupMenu menu;

    private PanelHolder holder;
}
