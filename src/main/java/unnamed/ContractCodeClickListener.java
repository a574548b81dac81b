/*
 * Fills the contract screen's card field with a freshly generated card code when the mouse is
 * double-clicked.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ContractCodeClickListener extends MouseAdapter {
    private StatusContracte statusContracte;

    public ContractCodeClickListener(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        int clickCount;
        // Fires on each even click count (2, 4, 6), so a quadruple click generates two codes in a
        // row, while single and triple clicks do nothing.
        if ((clickCount = mouseEvent.getClickCount()) >= 2 && clickCount % 2 == 0) {
            String code = StatusContracte.newCardCode();
            StatusContracte.getCardField(statusContracte).setText(code);
        }
    }
}
