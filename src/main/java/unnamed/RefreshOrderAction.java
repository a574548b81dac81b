package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Recalculates the owner's current order through its logic, reloads the order lines into orderTm,
 * and then refreshes their display.
 */
final class RefreshOrderAction implements ActionListener {
    private TableActionsPanel owner;

    RefreshOrderAction(TableActionsPanel owner) {
        this.owner = owner;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        owner.logic.recalculate(owner.order);
        // The rows are replaced only after recalculate, so they show the recalculated lines.
        owner.orderTm.setRows(owner.logic.findOrderLinesById(owner.order.getId(), true, -1, new IdentityFinder()));
        owner.reloadOrderLines();
    }
}
