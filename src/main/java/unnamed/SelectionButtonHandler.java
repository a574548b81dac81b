/*
 * Lets a toggle listener restyle a button from its on state and supply that button's label.
 */
package unnamed;

import javax.swing.JButton;

interface SelectionButtonHandler {
    void applyToButton(JButton button, boolean on);
    String getLabel();
}
