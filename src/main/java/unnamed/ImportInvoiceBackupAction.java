/*
 * Imports an invoice backup XML file through the panel's database object. It passes a new
 * StockDataHandler bound to the panel and the panel's warehouse key.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportInvoiceBackupAction implements ActionListener {
    ImportInvoiceBackupAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        String fileName = FileChooser.chooseFile((Component) owner.sourcePanel,
                "Selectati fisierul", "xml");
        if (fileName != null) {
            // Unlike the supplier XML import, no address selection is checked first; the warehouse
            // comes from getWarehouseKey.
            Database database = EditNirPanel.getDatabase(owner.panel);
            database.importInvoiceBackup(fileName, new StockDataHandler(
                    owner.panel), owner.panel.getWarehouseKey());
        }
    }

    private ImportMenuMouseListener owner;
}
