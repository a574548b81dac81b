/*
 * Forwards the Cancel click to ValueCountPanel.clear, which resets every count and the shown
 * total.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearListener implements ActionListener {
    private ValueCountPanel owner;

    ClearListener(ValueCountPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.clear();
    }
}
