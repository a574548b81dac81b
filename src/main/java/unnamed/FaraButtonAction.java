/*
 * Selection button handler labelled "FARA ..." that passes each button and its new selected state
 * to Helpers.access$1500.
 */
package unnamed;

import javax.swing.JButton;

final class FaraButtonAction implements SelectionButtonHandler {
    @Override
    public void applyToButton(JButton button, boolean selected) {
        Helpers.access$1500(button, selected);
    }

    @Override
    public String getLabel() {
        return "FARA ...";
    }
}
