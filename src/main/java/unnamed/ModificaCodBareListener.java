/*
 * "Modifica cod bare" on the actions screen: runs ImportBarcodesListener, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ModificaCodBareListener implements ActionListener {

    private final ActionListener action;

    public ModificaCodBareListener(JPanel panel) {
        action = new ImportBarcodesListener(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
