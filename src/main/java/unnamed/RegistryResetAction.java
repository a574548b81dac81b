/*
 * Handles a popup action that, once the user confirms a warning that it is irreversible, sets a
 * flag on the selected invoice through a FacturiDao prepared statement and commits it. The
 * transaction is rolled back if the update or the commit fails, it is finished in every case, and
 * the report then reloads.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import ro.ixsanix.contabilitate.db.FacturiDao;
import ro.prinezo.utils.noarch.Logger;

final class RegistryResetAction implements ActionListener {
  private InvoiceRow row;

  private JPopupMenu menu;

  private InvoicePopupListener owner;

  RegistryResetAction(InvoicePopupListener owner, InvoiceRow row,
                      JPopupMenu menu) {
    this.owner = owner;
    this.row = row;
    this.menu = menu;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    if (Dialogs.confirm(this.owner.component, "Platile anterioare nu se inregistreaza in registru.\nAceasta operatie este ireversibila.\nContinuam", Labels.confirmare)) {
      Database database = Database.getInstance();
      int invoiceId = this.row.invoiceId;
      try {
        // flags the invoice so its payments stay out of the registry
        FacturiDao dao = database.getFacturiDao();
        // Parameter 1 gets the value 1 and parameter 2 the invoice id, so the statement's
        // placeholders must keep that order.
        dao.markPriorPaymentsStatement.setInt(1, 1);
        dao.markPriorPaymentsStatement.setInt(2, invoiceId);
        dao.markPriorPaymentsStatement.execute();
        database.transaction.commit();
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
        database.transaction.finish();
      }
      // Runs whether the update succeeded or not; the menu is hidden only on this confirmed path.
      this.owner.report.reloadData();
      this.menu.setVisible(false);
    } 
  }
}
