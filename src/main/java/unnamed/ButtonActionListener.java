/*
 * Handles clicks on a panel action button. It runs the button's action on the same address the
 * panel edits, then schedules RefreshOtherFieldsTask, which reads this listener's package-private
 * fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import ro.ixsanix.utils.address.ActionButtonInterface;
import ro.ixsanix.utils.address.AddressEditPanelField;
import ro.ixsanix.utils.address.StructuredAddress;

final class ButtonActionListener implements ActionListener {
    private ActionButtonInterface buttonAction;
    final StructuredAddress address;
    final AddressEditPanelField field;
    final AddressEditPanel panel;

    ButtonActionListener(AddressEditPanel panel, ActionButtonInterface buttonAction, StructuredAddress address, AddressEditPanelField field) {
        this.panel = panel;
        this.buttonAction = buttonAction;
        this.address = address;
        this.field = field;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.buttonAction.doAction(this.address);
        // Deferred with invokeLater, so text fields are refreshed only after this handler returns.
        SwingUtilities.invokeLater(new RefreshOtherFieldsTask(this));
    }
}
