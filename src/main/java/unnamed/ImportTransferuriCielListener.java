/*
 * "Import transferuri Ciel" on the actions screen: runs CielTransferImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportTransferuriCielListener implements ActionListener {

    private final ActionListener action;

    public ImportTransferuriCielListener(JPanel panel) {
        action = new CielTransferImportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
