/*
 * Imports a supplier invoice from an xls sheet. The user first confirms a prompt that lists the
 * expected column order, then chooses the file. importSupplierExcel returns an ImportResult, and
 * its errorCount picks between a warning message and a success message.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportSupplierExcelAction implements ActionListener {
    ImportSupplierExcelAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // The prompt is the only place in this action where the required column order is stated;
        // the sheet must follow it.
        boolean confirm = Dialogs
                .confirm(
                        owner.sourcePanel,
                        "Fisierul trebuie sa aiba coloanele \"magazia,categoria,numeprodus,unitate masura,codbare,cantitate,pretachizitie,cotaTvaFurnizor[,pretvanzare[,sectie]]\". Continuam",
                        Labels.confirmare);
        if (confirm) {
            String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                    "Selectati fisierul de importat", "xls");
            if (fileName != null) {
                ImportResult result = EditNirPanel.importSupplierExcel(
                        owner.panel, new File(fileName));
                // errorCount only chooses the message here; the import call has already returned
                // by this point.
                if (result.errorCount > 0) {
                    Dialogs.showMessage(
                            EditNirPanel.getDialogParent(owner.panel),
                            "Operatie efectuata , dar cu erori . Consultati logul pentru detalii",
                            Labels.atentie);
                } else {
                    Dialogs.showMessage(
                            EditNirPanel.getDialogParent(owner.panel),
                            "Operatie efectuata .", Labels.succes);
                }
            }
        }
    }

    private ImportMenuMouseListener owner;
}
