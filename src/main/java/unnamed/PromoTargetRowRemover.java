/*
 * Deletes a target when its row is double-clicked and the user confirms, then reloads the list.
 * All other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import ro.ixsanix.promo.gui.EditPromotionPanel;

final class PromoTargetRowRemover implements MouseListener {
    private PromoTargetListPanel owner;

    PromoTargetRowRemover(PromoTargetListPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void mouseExited(MouseEvent event) {
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        int row;
        // The checks short-circuit in order: the point must hit a row, the click count must be 2,
        // and only then is the confirm dialog shown.
        if ((row = this.owner.table.rowAtPoint(event.getPoint())) != -1 && event.getClickCount() == 2 && Dialogs.confirm(this.owner.table, "Stergem acest target", Labels.confirmare)) {
            // The table row index is used directly as the vector index, which relies on the table
            // showing the targets in vector order.
            EditPromotionPanel.getTargets(this.owner.editPanel).removeElementAt(row);
            EditPromotionPanel.getTargetList(this.owner.editPanel).reloadData();
        }
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }
}
