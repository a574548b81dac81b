/*
 * Imports a supplier invoice XML file through the panel's database object, for the address
 * currently selected in the address combo.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportSupplierXmlAction implements ActionListener {
    ImportSupplierXmlAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        AddressExtraDetails details = (AddressExtraDetails) EditNirPanel
                .getAddressCombo(owner.panel).getSelectedItem();
        // With no address selected, the action does nothing and no file dialog opens.
        if (details != null) {
            String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                    "Selectati fisierul", "xml");
            if (fileName != null) {
                Database database = EditNirPanel.getDatabase(owner.panel);
                // The database object performs this import itself; the panel only supplies the
                // selection, the database and the dialog parent.
                database.importSupplierXml(fileName, details,
                        owner.sourcePanel);
            }
        }
    }

    private ImportMenuMouseListener owner;
}
