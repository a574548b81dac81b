/*
 * Handles the edit entry of an invoice popup menu. Invoices with a NIR are refused with a warning;
 * others are loaded into the supplier invoice report's form, and that report's tab at index 2 is
 * selected. The popup is hidden afterwards either way.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

final class EditInvoiceAction implements ActionListener {
  private InvoiceRow row;

  private JPopupMenu menu;

  private InvoicePopupListener owner;

  EditInvoiceAction(InvoicePopupListener owner, InvoiceRow row,
                    JPopupMenu menu) {
    this.owner = owner;
    this.row = row;
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (Database.getInstance().hasNir(this.row.invoiceId)) {
      Dialogs.showWarning(this.owner.component, "Facturile cu NIR se modifica din modulul de Niruri.", Labels.nuPotContinua);
    } else {
      FacturiFurnizoriReport.loadInvoice(this.owner.report, this.row);
      FacturiFurnizoriReport.getTabbedPane(this.owner.report).setSelectedIndex(2);
    } 
    this.menu.setVisible(false);
  }
}
