/*
 * Recalculates the invoice panel on every key release in the watched component, so derived values
 * follow each keystroke. Key-press and key-typed events are ignored.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class InvoiceKeyListener implements KeyListener {
    private AddFacturaPanel panel;

    public InvoiceKeyListener(AddFacturaPanel addFacturaPanel) {
        this.panel = addFacturaPanel;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
    }

    @Override
    public final void keyReleased(KeyEvent keyEvent) {
        AddFacturaPanel.recalculate(this.panel);
    }

    @Override
    public final void keyTyped(KeyEvent keyEvent) {
    }
}
