/*
 * Imports an opening inventory file into the warehouse of the address selected in the panel's
 * address combo. The user first confirms a prompt naming that warehouse, then picks a txt or csv
 * file, whose path goes to importInventoryOpen.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportInventoryOpenAction implements ActionListener {
    ImportInventoryOpenAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // The selection is read once, up front; the same details object names the warehouse in the
        // prompt and is passed to the import.
        AddressExtraDetails details = (AddressExtraDetails) EditNirPanel
                .getAddressCombo(owner.panel).getSelectedItem();
        if (details == null) {
            Dialogs.showWarning(owner.sourcePanel, "Alegeti magazia", Labels.nuPotContinua);
            return;
        }
        boolean confirm = Dialogs.confirm(owner.sourcePanel,
                "Importam inventar Ciel (deschidere) in magazia \""
                        + details.warehouse + "\"", Labels.confirmare);
        if (confirm) {
            String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                    "Selectati fisierul de importat", "txt,csv");
            // When chooseFile returns null, nothing is imported and no message is shown.
            if (fileName != null) {
                EditNirPanel.importInventoryOpen(owner.panel, fileName,
                        details);
            }
        }
    }

    private ImportMenuMouseListener owner;
}
