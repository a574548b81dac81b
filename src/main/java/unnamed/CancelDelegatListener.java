/*
 * Handles the Cancel button of DelegatDialog. It disposes the form without saving anything and
 * shows again the dialog that was hidden when the form opened, if there was one.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class CancelDelegatListener implements ActionListener {
    private JDialog dialog;
    private DelegatDialog owner;

    CancelDelegatListener(DelegatDialog delegatDialog, JDialog jDialog) {
        this.owner = delegatDialog;
        this.dialog = jDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.owner.dispose();
        if (this.dialog != null) {
            this.dialog.setVisible(true);
        }
    }
}
