/*
 * Relays the OK click to the panel's okButtonInterface and does nothing when it is null. The
 * panel's counts are left untouched.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener implements ActionListener {
    private ValueCountPanel owner;

    OkListener(ValueCountPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (owner.okButtonInterface != null) {
            owner.okButtonInterface.okPressed();
        }
    }
}
