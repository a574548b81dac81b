/*
 * Starts editing an invoice line from the popup menu: the item at the captured row is loaded into
 * the panel's entry fields and then removed from the items table.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.utils.facturi.FacturaItemView;

final class EditItemAction implements ActionListener {
    EditItemAction(TablePopupListener owner, JPopupMenu menu, int rowIndex) {
        this.owner = owner;
        this.menu = menu;
        this.rowIndex = rowIndex;
    }

    private JPopupMenu menu;
    private int rowIndex;
    private TablePopupListener owner;

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.menu.setVisible(false);
        // The item is read before removeItem runs, because removeItem drops the row at rowIndex
        // and the index would then point at a different item or none.
        FacturaItemView view = (FacturaItemView)AddFacturaPanel.getItemsTableModel(this.owner.panel).getItemAt(this.rowIndex);
        AddFacturaPanel.loadItemForEdit(this.owner.panel, view);
        AddFacturaPanel.removeItem(this.owner.panel, this.rowIndex);
    }
}
