/*
 * Imports recipes from an .xls workbook with no confirmation step: the RestLogic taken from the
 * actions panel is given to a RecipeRowHandler, which ExcelExporter.read runs over the chosen
 * file. IO and workbook format errors are only logged against that logic object, and the success
 * message is shown only when reading succeeded.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

import jxl.read.biff.BiffException;

import ro.ixsanix.restaurant.gui.ActiuniPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class RecipeExcelImportAction implements ActionListener {

    private JPanel panel;
    /**
     * Source of the RestLogic, fetched on each click rather than at construction.
     */
    private ActiuniPanel actionsPanel;

    public RecipeExcelImportAction(ActiuniPanel actionsPanel, JPanel panel) {
        this.actionsPanel = actionsPanel;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {

        String file = FileChooser.chooseFile((Component) panel, "Selectati fisierul de retete", "xls");
        if (file != null) {

            RestLogic logic = ActiuniPanel.getLogic(actionsPanel);

            try {
                ExcelExporter.read(new File(file), new RecipeRowHandler(logic));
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
