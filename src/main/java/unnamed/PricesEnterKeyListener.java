/*
 * Reloads the prices report when the Enter key is released in the component it listens to; other
 * keys, and the typed and pressed events, do nothing.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

public final class PricesEnterKeyListener implements KeyListener {
    private PricesReport report;

    public PricesEnterKeyListener(PricesReport r) {
        report = r;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }

    @Override
    public final void keyPressed(KeyEvent e) {
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_ENTER:
            report.reload();
        default:

        }
    }
}
