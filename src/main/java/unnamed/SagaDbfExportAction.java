/*
 * Once the user confirms, SagaExporter exports with the panel as parent and a fresh name vector. A
 * non-null return is the folder shown in the success message; null shows an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

public final class SagaDbfExportAction implements ActionListener {

    private JPanel panel;

    public SagaDbfExportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        if (Dialogs.confirm(panel, "Exportam datele pentru Saga DBF (NOU!!) ", Labels.confirmare)) {
            Vector<String> skippedProductNames = new Vector<String>();
            String folder = SagaExporter.getInstance().export(panel, skippedProductNames);
            if (folder != null) {
                Dialogs.showMessage(panel, "Datele au fost salvate la " + folder, Labels.succes);
            } else {
                Dialogs.showError(panel, "Export esuat", Labels.eroare);
            }
        }
    }
}
