/*
 * "Import produse si retetar XLS" on the actions screen: runs XlsImportListener, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportProduseSiRetetarXlsListener implements ActionListener {

    private final ActionListener action;

    public ImportProduseSiRetetarXlsListener(JPanel panel) {
        action = new XlsImportListener(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
