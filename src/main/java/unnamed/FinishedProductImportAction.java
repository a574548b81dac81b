/*
 * Imports finished products from an .xls workbook without asking for confirmation, running a
 * FinishedProductRowHandler over the chosen file via ExcelExporter.read. The handler gets the
 * RestLogic from the actions panel and one timestamp taken just before reading. IO and workbook
 * format errors are logged against the logic object, and the success message appears only on success.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;

import javax.swing.JPanel;

import jxl.read.biff.BiffException;

import ro.ixsanix.restaurant.gui.ActiuniPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class FinishedProductImportAction implements ActionListener {

    private JPanel panel;
    private ActiuniPanel actionsPanel;

    public FinishedProductImportAction(ActiuniPanel actionsPanel, JPanel panel) {
        this.actionsPanel = actionsPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        String file = FileChooser.chooseFile((Component) panel, "Selectati fisierul de produse finite", "xls");
        if (file != null) {

            RestLogic logic = ActiuniPanel.getLogic(actionsPanel);

            try {
                // Taken once before reading, so every row handled in this import carries the same
                // time.
                Timestamp importTimestamp = DateUtils.now();
                ExcelExporter.read(new File(file), new FinishedProductRowHandler(logic, importTimestamp));
            } catch (IOException e) {
                Logger.logException(logic, e);
                return;
            } catch (BiffException e) {
                Logger.logException(logic, e);
                return;
            }

            Dialogs.showMessage(panel, "Import efectuat", Labels.succes);
        }
    }
}
