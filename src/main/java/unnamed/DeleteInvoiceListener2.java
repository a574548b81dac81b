/*
 * Popup-menu action that deletes one issued invoice after confirmation, then reloads the owning
 * report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;

import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

final class DeleteInvoiceListener2 implements ActionListener {
    private JPopupMenu menu;
    private InvoiceRecord invoice;
    private IssuedInvoicePopupListener owner;

    DeleteInvoiceListener2(IssuedInvoicePopupListener owner, JPopupMenu menu,
                           InvoiceRecord invoice) {
        this.owner = owner;
        this.menu = menu;
        this.invoice = invoice;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The menu is hidden first so it does not stay open behind the confirmation dialog.
        menu.setVisible(false);
        boolean stergem = MessageDialogs.confirm(owner.panel, "Stergem aceasta factura", "");
        if (stergem) {
            Timestamp date = invoice.issueDate;
            // The delete takes the invoice id, its issue date and a false flag.
            FacturiEmiseReport.getInvoiceService(owner.report).delete(invoice.getId(), date, false);
            owner.report.reload();
        }
    }
}
