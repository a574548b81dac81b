/*
 * Handles an outcome button. When the outcome disallows a decimal point and the keypad text
 * contains ".", the keypad is cleared and the dialog stays open. Otherwise the outcome is recorded
 * and parent is disposed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OutcomeListener implements ActionListener {
    private SaleDialog2 owner;
    private SaleOutcome outcome;

    OutcomeListener(SaleDialog2 owner, SaleOutcome outcome) {
        this.owner = owner;
        this.outcome = outcome;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (!outcome.allowDecimalPoint && owner.kp.valueS.contains(".")) {
            owner.kp.reset();
        } else {
            owner.outcome = outcome;
            owner.parent.dispose();
        }
    }
}
