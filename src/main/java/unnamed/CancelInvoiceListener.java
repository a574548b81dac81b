/*
 * Popup-menu action that cancels an issued document after a confirmation that warns its linked
 * payments are deleted too. The cancel runs through the service in one transaction, with commit,
 * logged rollback on SQLException, and an unconditional close, followed by a report reload.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.Logger;

final class CancelInvoiceListener implements ActionListener {
    private JPopupMenu menu;
    private InvoiceRecord invoice;
    private IssuedInvoicePopupListener owner;

    CancelInvoiceListener(IssuedInvoicePopupListener owner, JPopupMenu menu,
                          InvoiceRecord invoice) {
        this.owner = owner;
        this.menu = menu;
        this.invoice = invoice;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        menu.setVisible(false);
        boolean anulam = MessageDialogs.confirm(owner.panel,
                "Anulam acest document? Platile asociate (daca exista) se vor sterge automat !!",
                Labels.confirmare);
        if (anulam) {
            SalesInvoiceService s = FacturiEmiseReport.getInvoiceService(owner.report);
            InvoiceRecord i = invoice;
            // The document type comes from the report and is passed to cancel along with the
            // invoice record.
            int type = FacturiEmiseReport.getDocumentType(owner.report);
            try {
                s.cancel(i, type);
                s.transaction.commit();
            } catch (SQLException e) {
                Logger.logException(s, e);
                try {
                    // A rollback failure is logged and does not stop the finally block from
                    // closing the transaction.
                    s.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(s, e2);
                }
            } finally {
                s.transaction.close();
            }
            // The report is reloaded after success and after failure alike.
            owner.report.reload();
        }
    }
}
