/*
 * "Import produse si retetar XLS - fisiere separate" on the actions screen: runs ImportReportAction (several workbooks, products and recipes), the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportProduseSiRetetarXlsSeparateFisiereListener implements ActionListener {

    private final ActionListener action;

    public ImportProduseSiRetetarXlsSeparateFisiereListener(JPanel panel) {
        action = new ImportReportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
