/*
 * Writes the clicked location's id into the dialog before disposing it, so code reading idLocatie
 * once the dialog has closed sees the choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LocationButtonListener implements ActionListener {
    private LocationItem location;
    private LocationDialog dialog;

    LocationButtonListener(LocationDialog dialog, LocationItem location) {
        this.dialog = dialog;
        this.location = location;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.idLocatie = location.id;
        dialog.dispose();
    }
}
