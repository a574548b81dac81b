/*
 * Imports one or more JSON stock files; the chooser allows several at once. Each file goes
 * separately through the panel's stock logic, stamped with its last-modified time. The rows from
 * each file are appended to the panel. A file that yields no rows brings up an error message, and
 * the loop then goes on to the next file.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ImportStockJsonAction implements ActionListener {
    ImportStockJsonAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        File[] files = FileChooser.chooseFiles(
                EditNirPanel.getDialogParent(owner.panel),
                "Selectati fisierele de STOCK generate de ScanTool",
                "json");
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Null slots in the returned array are skipped rather than ending the loop.
                if (files[i] != null) {
                    String fileName = files[i].getAbsolutePath();
                    // A fresh vector for each file keeps one file's rows out of the next file's
                    // result; importStock's return value then replaces it.
                    Vector entries = new Vector();
                    entries = EditNirPanel.getStockLogic(owner.panel)
                            .importStock(fileName,
                                    new Timestamp(files[i].lastModified()),
                                    entries);
                    // An empty result covers both a failed read and an empty file, which this code
                    // cannot tell apart, so the message names both.
                    if (entries.size() == 0) {
                        Dialogs.showMessage(
                                EditNirPanel.getDialogParent(owner.panel),
                                "Eroare la fisierul " + fileName
                                        + ", sau fisier gol . Consultati  logul pt detalii",
                                Labels.eroare);
                    } else
                        owner.panel.addRows(entries);
                }
            }
        }
    }

    private ImportMenuMouseListener owner;
}
