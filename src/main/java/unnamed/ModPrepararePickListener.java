/*
 * Copies the clicked mode's id and name into the picker dialog, then disposes it, so the caller
 * reads both fields once the dialog is gone.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModPrepararePickListener implements ActionListener {

    private ModPreparare mode;

    private ModPrepararePickerDialog dialog;

    ModPrepararePickListener(ModPrepararePickerDialog dialog, ModPreparare mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.selectedMode = mode.id;
        dialog.modPreparare = mode.name;
        dialog.dispose();
    }

}
