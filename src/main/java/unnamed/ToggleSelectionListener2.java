/*
 * Toggles one string's membership in the shared selected vector on each button press, then reports
 * the new state to the SelectionButtonHandler so it can restyle the button.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;

final class ToggleSelectionListener2 implements ActionListener {
    private Vector selected;
    private String value;
    private SelectionButtonHandler callback;
    private JButton button;

    ToggleSelectionListener2(Vector selected, String value, SelectionButtonHandler callback, JButton button) {
        this.selected = selected;
        this.value = value;
        this.callback = callback;
        this.button = button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Adding only when absent keeps one copy at most; a first press on "A" adds it and reports
        // true, a second removes it and reports false.
        if (selected.contains(value))
            selected.remove(value);
        else
            selected.add(value);
        callback.applyToButton(button, selected.contains(value));
    }
}
