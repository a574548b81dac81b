/*
 * Passes the shared selected vector to Helpers.handleFocusLost whenever the watched component
 * loses focus; gaining focus does nothing.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

final class VectorFocusListener extends FocusAdapter {
    private Vector selected;

    VectorFocusListener(Vector selected) {
        this.selected = selected;
    }

    @Override
    public void focusLost(FocusEvent e) {
        Helpers.handleFocusLost(selected);
    }
}
