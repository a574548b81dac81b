/*
 * "Import produse excel" on the actions screen: runs ImportPricesListener (products and prices workbook), the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.ActiuniPanel;

public final class ImportProduseExcelListener implements ActionListener {

    private final ActionListener action;

    public ImportProduseExcelListener(ActiuniPanel actionsPanel, JPanel panel) {
        action = new ImportPricesListener(actionsPanel, panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
