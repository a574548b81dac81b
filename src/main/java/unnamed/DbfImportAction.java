/*
 * Runs up to four DBF imports in a fixed order, items, stocks, companies and banks, each from a
 * file picked in its own chooser titled with the expected file name. Items and stocks go through
 * one DbfImporter instance, companies and banks through its static methods. A cancelled chooser
 * skips only that step; a failed step shows an error and returns, so later files are never asked
 * for, while each success is announced before the next chooser opens.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class DbfImportAction implements ActionListener {

    private JPanel panel;

    public DbfImportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        // Created before any chooser and shared by the items and stocks steps.
        DbfImporter importer = new DbfImporter();

        String file = FileChooser.chooseFile((Component) panel, "nomstoc.dbf", "dbf");
        if (file != null) {
            if (!importer.importItems(file)) {
                Dialogs.showMessage(panel, Labels.operatieEsuata, Labels.eroare);
                return;
            } else {
                Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
            }
        }

        file = FileChooser.chooseFile((Component) panel, "stocuri.dbf", "dbf");
        if (file != null) {
            if (!importer.importStocks(file)) {
                Dialogs.showMessage(panel, Labels.operatieEsuata, Labels.eroare);
                return;
            } else {
                Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
            }
        }

        file = FileChooser.chooseFile((Component) panel, "firme.dbf", "dbf");
        if (file != null) {
            if (!DbfImporter.importCompanies(file)) {
                Dialogs.showMessage(panel, Labels.operatieEsuata, Labels.eroare);
                return;
            } else {
                Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
            }
        }

        file = FileChooser.chooseFile((Component) panel, "banci.dbf", "dbf");
        if (file != null) {
            // The bank step is last, so a failure here ends the method without needing a return.
            if (!DbfImporter.importBanks(file)) {
                Dialogs.showMessage(panel, Labels.operatieEsuata, Labels.eroare);
            } else {
                Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
            }
        }
    }
}
