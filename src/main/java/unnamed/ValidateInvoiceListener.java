/*
 * Popup-menu action that, after confirmation, sets an issued invoice's state to 4 in one
 * transaction. It commits on success, rolls back and logs on SQLException, and always closes the
 * transaction before reloading the report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.Logger;

final class ValidateInvoiceListener implements ActionListener {
    private JPopupMenu menu;
    private InvoiceRecord invoice;
    private IssuedInvoicePopupListener owner;

    ValidateInvoiceListener(IssuedInvoicePopupListener owner, JPopupMenu menu,
                            InvoiceRecord invoice) {
        this.owner = owner;
        this.menu = menu;
        this.invoice = invoice;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        menu.setVisible(false);
        boolean validam = MessageDialogs.confirm(owner.panel, "Validam aceasta factura", "");
        if (validam) {
            SalesInvoiceService s = FacturiEmiseReport.getInvoiceService(owner.report);
            InvoiceRecord i = invoice;
            try {
                // The state is changed by id through the service's DAO, and the commit follows in
                // the same try block.
                s.getDao().updateState(i.getId(), 4);
                s.transaction.commit();
            } catch (SQLException e) {
                Logger.logException(s, e);
                try {
                    // The rollback has its own try block, so a failure here is logged and the
                    // close in finally still runs.
                    s.transaction.rollback();
                } catch (SQLException e2) {
                    Logger.logException(s, e2);
                }
            } finally {
                s.transaction.close();
            }
            // The report is reloaded whether the update succeeded or not.
            owner.report.reload();
        }
    }
}
