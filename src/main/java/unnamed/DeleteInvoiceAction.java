/*
 * Handles the delete entry of an invoice popup menu. An invoice that has a NIR is refused with a
 * warning; otherwise the user must confirm, and the invoice is deleted and committed in a database
 * transaction. After an attempt the owner's report reloads, and the popup is hidden on every path,
 * including a declined confirmation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import ro.prinezo.utils.noarch.Logger;

final class DeleteInvoiceAction implements ActionListener {
  private InvoiceRow row;

  private JPopupMenu menu;

  private InvoicePopupListener owner;

  DeleteInvoiceAction(InvoicePopupListener owner, InvoiceRow row,
                      JPopupMenu menu) {
    this.owner = owner;
    this.row = row;
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // The NIR check runs before the confirmation dialog, so such invoices never reach the delete.
    if (Database.getInstance().hasNir(this.row.invoiceId)) {
      Dialogs.showWarning(this.owner.component, "Facturile cu NIR se sterg din modulul de Niruri.", Labels.nuPotContinua);
    } else if (Dialogs.confirm(this.owner.component, "Ati verificat registrele pentru factura de sters", Labels.confirmare)) {
      Database database = Database.getInstance();
      int invoiceId = this.row.invoiceId;
      // Set only after commit returns, so a failure in deleteInvoice or in commit leaves it false.
      boolean deleted = false;
      try {
        database.getFacturiDao().deleteInvoice(invoiceId);
        database.transaction.commit();
        deleted = true;
      } catch (SQLException e) {
        Logger.logException(database, e);
        try {
          // keeps the handler below valid whatever rollback declares
          if (false) {
            throw (SQLException) null;
          }
          database.transaction.rollback();
        } catch (SQLException e1) {
          Logger.logException(database, e1);
        }
      } finally {
        // Runs after commit or after rollback, so the transaction is finished even when the delete
        // throws.
        database.transaction.finish();
      }
      // The success message follows only a completed commit; the reload follows on both paths.
      if (deleted) {
        Dialogs.showInfo(this.owner.component, "Operatie efectuata", Labels.succes);
      }
      this.owner.report.reloadData();
    } 
    this.menu.setVisible(false);
  }
}
