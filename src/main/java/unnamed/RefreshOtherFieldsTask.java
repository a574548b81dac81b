/*
 * Runs after a button action. For each type the field names as updated, it copies the address
 * value into the matching text field. Types with no text field or a null value are skipped. It
 * then refreshes the panel.
 */
package unnamed;

import javax.swing.JTextField;

import ro.ixsanix.utils.address.AddressFieldType;

final class RefreshOtherFieldsTask implements Runnable {
    private ButtonActionListener listener;

    RefreshOtherFieldsTask(ButtonActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        for (AddressFieldType type : this.listener.field.getUpdateOtherFields()) {
            JTextField textField;
            String value;
            // A null value leaves the field's current text in place rather than clearing it.
            if ((textField = this.listener.panel.fieldsMap.get(type)) != null && (value = this.listener.address.getField(type)) != null) {
                textField.setText(value);
            }
        }
        this.listener.panel.refreshHumanReadableAddress(this.listener.address);
    }
}
