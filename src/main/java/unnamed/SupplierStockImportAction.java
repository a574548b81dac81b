/*
 * After the user confirms the required column layout, reads a supplier stock workbook through an
 * InvoiceLineParser wrapped around a NirLineProcessor. Before reading, it takes the first item
 * returned by findItems(1) and the first configured tax rate, and opens a pipe-separated report in
 * the temp directory with its header row. The processor receives these together with the writer
 * and a StringBuffer, and writes the last supplier's document after the last row. IO and workbook
 * format errors are logged under a fixed source name, and no closing message is shown.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JPanel;

import jxl.read.biff.BiffException;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class SupplierStockImportAction implements ActionListener {

    private JPanel panel;

    public SupplierStockImportAction(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        String message = "Fisierul trebuie sa aiba coloanele \"magazia,furnizorul,numeprodus,unitate masura,codbare,cantitate,pretachizitie,pretvanzare\". Continuam";
        if (Dialogs.confirm(panel, message, Labels.confirmare)) {

            String file = FileChooser.chooseFile((Component) panel, "Selectati fisierul de importat", "xls");
            if (file != null) {
                File excelFile = new File(file);

                try {
                    StringBuffer noustoc = new StringBuffer();
                    // get(0) needs at least one result; an empty list throws
                    // IndexOutOfBoundsException out of the listener, as does an empty rate list
                    // below.
                    ItemRecord item = (ItemRecord) ComparatorUtil.getInstance().findItems(1).get(0);
                    int itemId = item.id;
                    RubricRecord tax = (RubricRecord) TaxRateManager.getInstance().getRates().get(0);
                    // Fixed name in the temp directory; FileWriter truncates an existing file, so
                    // each run replaces the previous report.
                    String nirFileName = (FileUtils.getTempDir() + File.separator + "magister_import_pe_furnizori.csv");
                    FileWriter out = new FileWriter(nirFileName);
                    try {
                        // Written and flushed before any row is read, so the report starts with this
                        // header even if reading fails.
                        out.write("Linie|achizitieProdus|vanzareProdus|achizitiNir|vanzareNir|achizitieCumulat|vanzareCumulat\n");
                        out.flush();
                        NirLineProcessor processor = new NirLineProcessor(tax, itemId, item, out, noustoc);
                        ExcelExporter.read(excelFile, new InvoiceLineParser(processor,
                                0.0, 0.0, 0.0, 1.0));
                        processor.finish();
                    } catch (RuntimeException e) {
                        // a supplier's document that could not be written was rolled back
                        Logger.logException("MagisterImporter", e);
                        Dialogs.showError(panel, Labels.operatieEsuata, Labels.eroare);
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    Logger.logException("MagisterImporter", e);
                } catch (BiffException e) {
                    Logger.logException("MagisterImporter", e);
                }
            }
        }
    }
}
