/*
 * Closes the transfer dialog. Moves are already done by each >> or << press, so closing does
 * nothing further.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseDialogListener implements ActionListener {
    private SalesPanel owner;

    CloseDialogListener(SalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.dispose();
    }
}
