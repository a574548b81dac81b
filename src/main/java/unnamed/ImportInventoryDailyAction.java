/*
 * Imports a current-day inventory sheet into the warehouse of the selected address. It confirms
 * with a prompt naming the warehouse, lets the user choose an xls file, then passes it as a File,
 * with the address details, to importInventoryDaily.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportInventoryDailyAction implements ActionListener {
    ImportInventoryDailyAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        // The selection is read once before the prompt, and the same details object is passed to
        // the import.
        AddressExtraDetails details = (AddressExtraDetails) EditNirPanel
                .getAddressCombo(owner.panel).getSelectedItem();
        if (details == null) {
            Dialogs.showWarning(owner.sourcePanel, "Alegeti magazia", Labels.nuPotContinua);
            return;
        }
        boolean confirm = Dialogs.confirm(owner.sourcePanel,
                "Importam inventar Ciel (la zi) in magazia \""
                        + details.warehouse + "\"", Labels.confirmare);
        if (confirm) {
            // This variant accepts xls files, while the opening-inventory import asks for txt or
            // csv.
            String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                    "Selectati fisierul de importat", "xls");
            if (fileName != null) {
                EditNirPanel.importInventoryDaily(owner.panel, new File(
                        fileName), details);
            }
        }
    }

    private ImportMenuMouseListener owner;
}
