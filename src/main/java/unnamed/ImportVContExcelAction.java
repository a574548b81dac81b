/*
 * Imports a VCont Excel sheet into the selected warehouse. It reads the current address and rubric
 * selections, confirms with a prompt naming the warehouse, lets the user pick an xls file, and
 * passes the file with both selections to importVContExcel.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportVContExcelAction implements ActionListener {
    ImportVContExcelAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        AddressExtraDetails details = (AddressExtraDetails) EditNirPanel
                .getAddressCombo(owner.panel).getSelectedItem();
        if (details == null) {
            Dialogs.showWarning(owner.sourcePanel, "Alegeti magazia", Labels.nuPotContinua);
            return;
        }
        // Both selections are captured before any dialog opens, so the import uses what was
        // selected when the menu item was chosen.
        RubricRecord rubric = (RubricRecord) EditNirPanel.getRubricCombo(
                owner.panel).getSelectedItem();
        boolean confirm = Dialogs.confirm(owner.sourcePanel,
                "Importam fisa VCont Excel in magazie \""
                        + details.warehouse + "\"", Labels.confirmare);
        if (confirm) {
            String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                    "Selectati fisierul de importat", "xls");
            if (fileName != null) {
                // The chosen path is wrapped in a File here, unlike the opening-inventory import,
                // which takes the path string.
                EditNirPanel.importVContExcel(owner.panel, new File(fileName),
                        details, rubric);
            }
        }
    }

    private ImportMenuMouseListener owner;
}
