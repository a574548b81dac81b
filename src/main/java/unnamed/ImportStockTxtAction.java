/*
 * Imports a stock transfer text file after two confirmations. The first asks whether products were
 * updated since the last change; the second names the required columns. Only if both are accepted
 * does the user pick a txt file, whose path goes to importStockTxt.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportStockTxtAction implements ActionListener {
    ImportStockTxtAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        boolean confirm = Dialogs
                .confirm(
                        owner.sourcePanel,
                        "Ati actualizat produsele de la ultima modificare",
                        Labels.confirmare);
        if (confirm) {
            String message = "Fisierul trebuie sa aiba coloanele \"cod;um;cant;val_acz;pret_vz_cu_tva;tipcontabil\"";
            message += ". Continuam";
            // The second prompt overwrites confirm, so declining the first prompt skips both the
            // second prompt and the file chooser.
            confirm = Dialogs.confirm(owner.sourcePanel, message,
                    Labels.confirmare);
        }

        if (confirm) {
            String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                    "Selectati fisierul de importat", "txt");
            if (fileName != null) {
                EditNirPanel.importStockTxt(owner.panel,
                        fileName);
            }
        }
    }


    private ImportMenuMouseListener owner;
}
