/*
 * Once the user confirms, asks the RestLogic from the actions panel to export its data with the
 * panel as parent. A non-null return is the folder path shown to the user; null shows an error
 * dialog instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class Platphorma9ExportAction implements ActionListener {

    private JPanel panel;
    private ActiuniPanel actionsPanel;

    public Platphorma9ExportAction(ActiuniPanel actionsPanel, JPanel panel) {
        this.actionsPanel = actionsPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        if (Dialogs.confirm(panel, "Exportam datele pentru Platphorma 9", Labels.confirmare)) {
            // Fetched only after confirmation, so a declined prompt never touches the logic
            // object.
            RestLogic logic = ActiuniPanel.getLogic(actionsPanel);
            String folder = logic.exportData(panel);
            if (folder != null) {
                Dialogs.showMessage(panel, "Datele au fost salvate la " + folder, Labels.succes);
            } else {
                Dialogs.showError(panel, "Export esuat", Labels.eroare);
            }
        }
    }
}
