/*
 * Once the user confirms, runs WinMentorExporter2.export with the panel as parent and reports the
 * result. A non-null return is the folder path shown in the success message; null is treated as
 * failure and shows an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class WinMentorExportAction implements ActionListener {

    private JPanel panel;
    private ActiuniPanel actionsPanel;

    public WinMentorExportAction(ActiuniPanel actionsPanel, JPanel panel) {
        this.actionsPanel = actionsPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        if (Dialogs.confirm(panel, "Exportam datele pentru WinMentor", Labels.confirmare)) {
            WinMentorExporter2 exporter = WinMentorExporter2.getInstance();
            ActiuniPanel.getLogic(actionsPanel);
            String folder = exporter.export(panel);
            if (folder != null) {
                Dialogs.showMessage(panel, "Datele au fost salvate la " + folder, Labels.succes);
            } else {
                Dialogs.showError(panel, "Export esuat", Labels.eroare);
            }
        }
    }
}
