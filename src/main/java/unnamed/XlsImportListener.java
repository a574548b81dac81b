/*
 * Lets the user pick an .xls workbook and passes the file to ExcelExporter.process together with
 * an XlsImportHandler built from the ReceiptImporter, ComparatorUtil, RestLogic and StockLogic
 * singletons; nothing happens if the chooser returns null.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

import jxl.read.biff.BiffException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

public final class XlsImportListener implements ActionListener {

    private JPanel panel;

    public XlsImportListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent aevent) {
        String csv = FileChooser.chooseFile( (Component) panel, "Selectati fisierul de produse si retete - vezi model!", "xls,XLS");
        if (csv != null) {
            ReceiptImporter imp = ReceiptImporter.getInstance();
            ComparatorUtil p = ComparatorUtil.getInstance();
            RestLogic restLogic = RestLogic.getInstance();
            StockLogic stockLogic = StockLogic.getInstance();

            try {
                if (false) {
                    throw (IOException) null;
                }
                ExcelExporter.process( new File( csv), new XlsImportHandler( imp, p, restLogic, stockLogic));
            } catch (IOException ex) {
                Logger.logException( imp, ex);
                return;
            } catch (BiffException ex) {
                Logger.logException( imp, ex);
                return;
            }
            // Shown only when the import completed without a logged failure.
            MessageDialogs.showDialog(panel, "Import efectuat", Labels.succes);
        }
    }

}
