/*
 * Imports prices from an xls spreadsheet. After the user accepts the column layout in the
 * confirmation text, it asks for a file, a price date, an import type and an optional
 * internal-code prefix. It then passes the file to ExcelExporter.importFile with a
 * PriceImportHandler built from those choices, and afterwards reloads StockLogic. A cancelled file
 * choice or a date in the wrong format stops the action before anything is imported.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jxl.read.biff.BiffException;

import ro.ixsanix.restaurant.gui.ActiuniPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class ImportPricesListener implements ActionListener {
    private JPanel panel;
    private ActiuniPanel actiuniPanel;

    public ImportPricesListener(ActiuniPanel actiuniPanel, JPanel panel) {
        this.actiuniPanel = actiuniPanel;
        this.panel = panel;
    }

    @Override public final void actionPerformed(ActionEvent arg0) {
        if (Dialogs.confirm(panel , "Format fisier: Sectie, Categorie, Nume, CodIntern, Pret, UM, Pret/cantitate, Unitate ambalare, Termen estimat de aprovizionare," +
                "Cod furnizor/bare 1, Cod furnizor/bare 2, ....", "Continuam")) {
            String filename = FileChooser.chooseFile((Component) panel, "Selectati fisierul de importat", "xls");
            if (filename == null) {
                return;
            }
            // The default answer is the current date and time, written in the same format that the
            // next line validates.
            String dateImport = JOptionPane.showInputDialog(this.panel, "DATA PRETURILOR", Formatters.DATE_AND_TIME_FORMAT.format(new Date()));
            if (!Validators.correctDate(dateImport, Formatters.DATE_AND_TIME_FORMAT)) {
                Dialogs.showError(this.panel, "Format de data incorect", Labels.nuPotContinua);
                return;
            }

            try {
                // The text is parsed with the format it was just checked against. The result
                // becomes the Timestamp given to PriceImportHandler.
                Date date = Formatters.DATE_AND_TIME_FORMAT.parse(dateImport);
                StockLogic.STOCK_IMPORT_TYPE myType = (StockLogic.STOCK_IMPORT_TYPE) Dialogs.chooseOption(StockLogic.STOCK_IMPORT_TYPE.getAll(), 4, false);
                // The default is empty, so no prefix is passed unless the user types one. The
                // entered text goes to the handler as typed.
                String codIntern_Excluded = JOptionPane.showInputDialog(this.panel, "Prefix pt codurile interne (ex Int sau necompletat )", "");
                RestLogic logic = ActiuniPanel.getLogic(this.actiuniPanel);
                // IO and Biff failures are logged. Control still reaches the reload, but the
                // success dialog is shown only when the import completed.
                boolean imported = false;
                try {
                    ExcelExporter.importFile(new File(filename), new PriceImportHandler(logic, myType, new Timestamp(date.getTime()), codIntern_Excluded));
                    imported = true;
                } catch (IOException e) {
                    Logger.logException(logic, e);
                } catch (BiffException e) {
                    Logger.logException(logic, e);
                }
                // The reload runs after every import attempt, so StockLogic picks up whatever the
                // handler wrote.
                StockLogic.getInstance().reload();
                if (imported) {
                    Dialogs.showInfo(this.panel, "Import efectuat", Labels.succes);
                } else {
                    Dialogs.showError(this.panel, "Importul nu a putut fi efectuat", Labels.nuPotContinua);
                }
            } catch (ParseException e1) {
                Logger.logException(ActiuniPanel.class, e1);
                return;
            }

        }


    }
}
