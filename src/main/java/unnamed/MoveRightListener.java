/*
 * Moves every sale listed in the left table from source to dest, each at its own price, then
 * reloads. The vector used is the one stored by the last reload.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class MoveRightListener implements ActionListener {
    private SalesPanel owner;

    MoveRightListener(SalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Vector sales = (Vector) this.owner.salesHash.get(this.owner.leftTable);
        for (int i = 0; i < sales.size(); i++) {
            SaleLine sale = (SaleLine) sales.elementAt(i);
            owner.logic.moveSale(owner.source, owner.dest, sale, sale.price);
        }
        this.owner.reload();
    }
}
