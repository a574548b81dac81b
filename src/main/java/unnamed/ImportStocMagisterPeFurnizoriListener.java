/*
 * "Import Stoc Magister pe Furnizori" on the actions screen: runs SupplierStockImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportStocMagisterPeFurnizoriListener implements ActionListener {

    private final ActionListener action;

    public ImportStocMagisterPeFurnizoriListener(JPanel panel) {
        action = new SupplierStockImportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
