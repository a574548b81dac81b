/*
 * Imports stock transfers from an Excel export once the user confirms, passing the chosen .xls to
 * ExcelExporter.read with a StockTransferDocumentParser. The parser gets a fresh
 * DbTransactionHolder, which is also the source named when IO or workbook format errors are
 * logged. Errors are only logged, and the success message appears only after a file was read.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

import jxl.read.biff.BiffException;

import ro.prinezo.utils.noarch.Logger;

public final class CielTransferImportAction implements ActionListener {

    private JPanel panel;

    public CielTransferImportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        if (Dialogs.confirm(panel, "Export din Ciel (transferuri) excel . Confirmati", "Continuam")) {

            String file = FileChooser.chooseFile((Component) panel, "Selectati fisierul de transferuri", "xls");
            if (file != null) {
                DbTransactionHolder holder = new DbTransactionHolder();
                try {
                    ExcelExporter.read(new File(file), new StockTransferDocumentParser(holder));
                } catch (IOException e) {
                    Logger.logException(holder, e);
                    return;
                } catch (BiffException e) {
                    Logger.logException(holder, e);
                    return;
                }
                Dialogs.showMessage(panel, "Import efectuat", Labels.succes);
            }
        }
    }
}
