/*
 * Deferred focus request that asks first for focus within the window, then for focus generally.
 */
package unnamed;

import javax.swing.JComponent;

final class FocusRequestTask implements Runnable {
    private JComponent component;

    FocusRequestTask(JComponent component) {
        this.component = component;
    }

    @Override
    public final void run() {
        this.component.requestFocusInWindow();
        this.component.requestFocus();
    }
}
