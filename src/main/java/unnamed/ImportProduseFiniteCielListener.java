/*
 * "Import produse finite Ciel" on the actions screen: the program has no reader of this file kind yet, so it says so.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportProduseFiniteCielListener implements ActionListener {

    private final JPanel panel;

    public ImportProduseFiniteCielListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Dialogs.showMessage(panel, Labels.functieNeimplementata, Labels.eroare);
    }
}
