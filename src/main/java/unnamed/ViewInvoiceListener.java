/*
 * Handles the view menu item. It hides the popup it was added to, then hands the stored row to the
 * report's controller to display it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

final class ViewInvoiceListener implements ActionListener {
    private JPopupMenu menu;
    private IssuedInvoiceRow invoice;
    private IssuedInvoicePopupListener owner;

    ViewInvoiceListener(IssuedInvoicePopupListener popupListener, JPopupMenu jPopupMenu, IssuedInvoiceRow row) {
        this.owner = popupListener;
        this.menu = jPopupMenu;
        this.invoice = row;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.menu.setVisible(false);
        FacturiEmiseReport.getController(owner.report).view(this.invoice);
    }
}
