/*
 * Runs once, deferred, after the panel is built, to store each combo's initially shown choice in
 * the address even if the user never changes it, then refreshes.
 */
package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.utils.address.AddressEditPanelField;

final class ComboUpdateTask implements Runnable {
    private JComboBox comboBox;
    private AddressEditPanelField field;
    private AddressEditPanel panel;

    ComboUpdateTask(AddressEditPanel panel, JComboBox comboBox, AddressEditPanelField field) {
        this.panel = panel;
        this.comboBox = comboBox;
        this.field = field;
    }

    @Override
    public final void run() {
        String selected = (String)this.comboBox.getSelectedItem();
        this.panel.address.setField(this.field.getField(), selected);
        this.panel.refreshHumanReadableAddress(this.panel.address);
    }
}
