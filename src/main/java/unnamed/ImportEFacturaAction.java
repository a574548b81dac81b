/*
 * Imports an e-factura JSON file into the panel. The file chooser opens in a fixed folder under
 * the temp directory. Afterwards a success or a warning message is shown, depending on how many
 * errors the import counted.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.prinezo.utils.noarch.FileUtils;

final class ImportEFacturaAction implements ActionListener {
    ImportEFacturaAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // The start folder is the temp directory followed by two fixed subfolder names, and it is
        // passed to the chooser as its starting location.
        String start = FileUtils.getTempDir() + File.separator
                + "efactura_primite" + File.separator + "de_procesat";
        File test = new File(start);
        String fileName = FileChooser.chooseFile(owner.sourcePanel,
                "Selectati fisierul de importat", "json", test.getAbsolutePath());
        if (fileName != null) {
            ImportResult result = EditNirPanel.importEFactura(owner.panel,
                    new File(fileName));
            // Any errorCount above zero gives the warning message; zero gives the success message.
            if (result.errorCount > 0) {
                Dialogs.showMessage(EditNirPanel.getDialogParent(owner.panel),
                        "Operatie efectuata , dar cu erori . Consultati logul pentru detalii",
                        Labels.atentie);
            } else {
                Dialogs.showMessage(EditNirPanel.getDialogParent(owner.panel),
                        "Operatie efectuata .", Labels.succes);
            }
        }
    }

    private ImportMenuMouseListener owner;
}
