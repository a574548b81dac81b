/*
 * Runs the Saga export when a button is clicked. After the user confirms, it calls
 * WinMentorExporter's exportToDirectory with the panel and the RestLogic taken from the
 * ActiuniPanel. It then shows either the returned file name or a failure message on the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ExportSagaListener implements ActionListener {
    private JPanel panel;
    private ActiuniPanel actiuniPanel;

    public ExportSagaListener(ActiuniPanel actiuniPanel, JPanel panel) {
        this.actiuniPanel = actiuniPanel;
        this.panel = panel;
    }

    @Override public final void actionPerformed(ActionEvent evt) {
        if (Dialogs.confirm(panel , "Exportam datele pentru Saga" , Labels.confirmare)) {
            String filename = null;
            // The assignment and the test share one expression, and a null return is the only
            // failure signal. Any non-null string is shown as the saved location.
            if ((filename = WinMentorExporter.getInstance().exportToDirectory(panel, ActiuniPanel.getLogic(this.actiuniPanel))) != null) {
                Dialogs.showInfo(this.panel , "Datele au fost salvate la " + filename , Labels.succes);
            } else {
                Dialogs.showError(this.panel , "Export esuat" , Labels.eroare);
            }
        }
    }
}
