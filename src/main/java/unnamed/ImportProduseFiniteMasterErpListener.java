/*
 * "Import produse finite MasterERP" on the actions screen: runs FinishedProductImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ImportProduseFiniteMasterErpListener implements ActionListener {

    private final ActionListener action;

    public ImportProduseFiniteMasterErpListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new FinishedProductImportAction(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
