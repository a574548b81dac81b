/*
 * Removes the typed character from the shared selected vector on each key press; Character
 * compares by value and Vector.remove drops only the first match, so a character stored twice
 * takes two presses.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

final class CharRemovalKeyListener implements KeyListener {
    private Vector selected;

    CharRemovalKeyListener(Vector selected) {
        this.selected = selected;
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        Character c = new Character(e.getKeyChar());
        if (selected.contains(c))
            selected.remove(c);
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }
}
