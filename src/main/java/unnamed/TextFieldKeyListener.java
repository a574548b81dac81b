/*
 * Writes a text field's full contents into the address after every key release, then refreshes the
 * formatted address and the mandatory-fields check.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import ro.ixsanix.utils.address.AddressEditPanelField;
import ro.ixsanix.utils.address.StructuredAddress;

final class TextFieldKeyListener extends KeyAdapter {
    private JTextField textField;
    private StructuredAddress address;
    private AddressEditPanelField field;
    private AddressEditPanel panel;

    TextFieldKeyListener(AddressEditPanel panel, JTextField textField, StructuredAddress address, AddressEditPanelField field) {
        this.panel = panel;
        this.textField = textField;
        this.address = address;
        this.field = field;
    }

    @Override
    public final void keyReleased(KeyEvent e) {
        // On key release the typed character is already in the document. Text set in code fires no
        // key event and so does not reach the address through here.
        String text = this.textField.getText();
        this.address.setField(this.field.getField(), text);
        this.panel.refreshHumanReadableAddress(this.address);
    }
}
