/*
 * Handles the popup menu's full payment entry for one supplier invoice row. It marks the invoice
 * paid in full, repaints that row, recomputes the report's totals through the owning popup
 * listener's report, and hides the menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

final class FullPaymentMenuListener implements ActionListener
{
    private InvoiceRow invoice;
    private int rowIndex;
    private JPopupMenu popupMenu;
    private InvoicePopupListener owner;

    FullPaymentMenuListener(
            InvoicePopupListener owner, InvoiceRow invoice,
            int rowIndex, JPopupMenu popupMenu
    )
    {
        this.owner = owner;
        this.invoice = invoice;
        this.rowIndex = rowIndex;
        this.popupMenu = popupMenu;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // For example, an invoice with total 250.00 and paid 100.00 ends with paid 250.00.
        invoice.paid = invoice.total;
        // Only the clicked row is repainted; the footer totals need the separate updateTotals call
        // that follows.
        FacturiFurnizoriReport.getTableModel(owner.report).fireTableRowsUpdated(rowIndex, rowIndex);
        FacturiFurnizoriReport.updateTotals(owner.report);
        popupMenu.setVisible(false);
    }
}
