/*
 * Picks a press reaction from the shared items vector: when it is empty the supplied action runs,
 * otherwise focus moves to the given component; all other mouse events are ignored.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

final class EmptyCheckMouseListener implements MouseListener {
    private Vector items;
    private LivrariCallbackInterface action;
    private Component focusTarget;

    EmptyCheckMouseListener(Vector items, LivrariCallbackInterface action, Component focusTarget) {
        this.items = items;
        this.action = action;
        this.focusTarget = focusTarget;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The vector is read at press time rather than at construction, so items added later
        // change which branch runs.
        if (items.size() == 0) {
            action.execute();
        } else {
            focusTarget.requestFocus();
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }
}
