/*
 * Handles the resend menu item. After a confirmation it wraps the single row in a vector and
 * passes it to the sales invoice service's resend, together with a flag taken from a second yes/no
 * question.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class ResendInvoiceListener implements ActionListener {
    private IssuedInvoiceRow invoice;
    private IssuedInvoicePopupListener owner;

    ResendInvoiceListener(IssuedInvoicePopupListener popupListener, IssuedInvoiceRow row) {
        this.owner = popupListener;
        this.invoice = row;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        if (Dialogs.confirm(owner.panel, "Vei retrimite factura selectata catre E-Factura. ", Labels.confirmare)) {
            Vector<IssuedInvoiceRow> vector = new Vector<>();
            vector.add(invoice);
            // The flag is the negated answer: Yes (upload now) gives false, and No (validate now,
            // send later) gives true. This second dialog is parented on the main frame, not the
            // report panel.
            boolean bl = !Dialogs.confirm((Component) ColorUtils.mainFrame, "Alege DA pentru incarcare ACUM factura in ANAF , sau NU pt validare acum si trimitere ulterioara", Labels.atentie);
            SalesInvoiceService.getInstance().resend(vector, bl);
        }
    }
}
