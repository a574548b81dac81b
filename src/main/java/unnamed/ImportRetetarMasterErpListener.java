/*
 * "Import retetar MasterERP" on the actions screen: runs RecipeExcelImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ImportRetetarMasterErpListener implements ActionListener {

    private final ActionListener action;

    public ImportRetetarMasterErpListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new RecipeExcelImportAction(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
