/*
 * "Import facturi vanzare Ciel" on the actions screen: runs CielInvoiceImportAction, the action that does this job.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportFacturiVanzareCielListener implements ActionListener {

    private final ActionListener action;

    public ImportFacturiVanzareCielListener(JPanel panel) {
        action = new CielInvoiceImportAction(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
