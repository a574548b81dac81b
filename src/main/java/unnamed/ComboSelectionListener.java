/*
 * Copies a combo's current choice into the panel's address whenever the combo fires an action,
 * then refreshes the formatted address and the mandatory-fields check.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import ro.ixsanix.utils.address.AddressEditPanelField;

final class ComboSelectionListener implements ActionListener {
    private JComboBox comboBox;
    private AddressEditPanelField field;
    private AddressEditPanel panel;

    ComboSelectionListener(AddressEditPanel panel, JComboBox comboBox, AddressEditPanelField field) {
        this.panel = panel;
        this.comboBox = comboBox;
        this.field = field;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The cast requires the enumerated values to be Strings; an empty selection stores null.
        String selected = (String)this.comboBox.getSelectedItem();
        this.panel.address.setField(this.field.getField(), selected);
        this.panel.refreshHumanReadableAddress(this.panel.address);
    }
}
