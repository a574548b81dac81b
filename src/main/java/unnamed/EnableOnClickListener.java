/*
 * Keeps a component locked until a press reaches the required click count. It then enables the
 * component, makes it focusable, focuses it and removes itself, so later presses are not handled.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

final class EnableOnClickListener extends MouseAdapter {
    private JComponent component;
    private int clickCount;

    EnableOnClickListener(JComponent component, int clickCount) {
        this.component = component;
        this.clickCount = clickCount;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (!this.component.isEnabled()) {
            // E.g. with clickCount 2 a single press is ignored, while the second press of a
            // double-click reports 2 and unlocks.
            if (e.getClickCount() >= this.clickCount) {
                this.component.setEnabled(true);
                this.component.setFocusable(true);
                this.component.requestFocus();
                this.component.removeMouseListener(this);
            }
        }
    }
}
