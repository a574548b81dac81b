/*
 * Sets the dialog's idLocatie to -1 for the TOATE button, overwriting any earlier value, and
 * disposes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllLocationsListener implements ActionListener {
    private LocationDialog dialog;

    AllLocationsListener(LocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.idLocatie = -1;
        dialog.dispose();
    }
}
