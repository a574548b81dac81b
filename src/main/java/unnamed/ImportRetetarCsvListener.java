/*
 * "Import retetar CSV" on the actions screen: runs RecipeCsvImportListener, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportRetetarCsvListener implements ActionListener {

    private final ActionListener action;

    public ImportRetetarCsvListener(JPanel panel) {
        action = new RecipeCsvImportListener(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
