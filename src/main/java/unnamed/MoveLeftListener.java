/*
 * Moves every sale listed in the right table from dest back to source, each at its own price, then
 * reloads so that salesHash reflects the new state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class MoveLeftListener implements ActionListener {
    private SalesPanel owner;

    MoveLeftListener(SalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Vector sales = (Vector) this.owner.salesHash.get(this.owner.rightTable);
        for (int i = 0; i < sales.size(); i++) {
            SaleLine sale = (SaleLine) sales.elementAt(i);
            owner.logic.moveSale(owner.dest, owner.source, sale, sale.price);
        }
        this.owner.reload();
    }
}
