/*
 * Adds a location typed into a text field: text accepted by Validators.correctString goes to
 * RestLogic.addLocation, the locations panel reloads and the field is cleared, while rejected text
 * brings a warning over the panel. Focus returns to the field either way, so the next entry can be
 * typed at once.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.gui.LocationsPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Validators;

public final class AddLocationListener implements ActionListener {

    private JTextField field;
    private JPanel panel;
    private LocationsPanel locationsPanel;

    public AddLocationListener(LocationsPanel locationsPanel, JTextField field, JPanel panel) {
        this.locationsPanel = locationsPanel;
        this.field = field;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent aevent) {
        String value = field.getText();
        if (Validators.correctString(value)) {
            RestLogic.getInstance().addLocation(value, 1, value);
            locationsPanel.reload();
            field.setText("");
            field.requestFocus();
        } else {
            MessageDialogs.showWarning(panel, Labels.completatiNumelelocatiei, Labels.nuPotContinua);
            field.requestFocus();
        }
    }
}
