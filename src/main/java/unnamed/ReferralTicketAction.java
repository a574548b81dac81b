/*
 * Opens the ticket dialog for the panel's current order and writes the user's entries to the
 * database once they save. When a ticket is already stored for the order, the dialog opens
 * prefilled and in edit mode, and the save runs the UPDATE statement keyed by that ticket id.
 * Otherwise the save runs the INSERT statement and then links the new ticket id to the order. Both
 * paths commit on success and roll back on SQLException, logging the error either way. After
 * either save, a promotion tied to the chosen payer, if one exists, is applied to the order.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;

final class ReferralTicketAction implements ActionListener {
   /**
    * Panel whose order this action reads, creates on demand and stamps with a promotion.
    */
   private TableActionsPanel owner;

   ReferralTicketAction(TableActionsPanel owner) {
      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // ticket stays null when there is no order or no stored ticket; the dialog then opens
      // without prefilled values and edit is not set here.
      SeriesNumber ticket = null;
      ReferralTicketDialog ticketDialog = new ReferralTicketDialog();
      // The lookup runs only when an order exists, because the null check comes first in the
      // condition.
      if(this.owner.order != null && (ticket = DbSession.getInstance().findSeriesNumber(this.owner.order.getId())) != null) {
         // count holds the payer's client id and index holds the package product id; both are
         // resolved to objects because the combo boxes select items by object.
         int id = ticket.count;
         Client client = GroupManager.getInstance().findClient(id);
         ticketDialog.platitori.setSelectedItem(client);
         id = ticket.index;
         Product product = ComparatorUtil.getInstance().findProduct(id);
         ticketDialog.pachete.setSelectedItem(product);
         // Field pairings used here and read back on save: issuer goes to codDiagnostic, notes to
         // codAsigurat and issueDate to codParafa.
         ticketDialog.serie.setText(ticket.series);
         ticketDialog.numar.setText(ticket.number);
         ticketDialog.codDiagnostic.setText(ticket.issuer);
         ticketDialog.denDiagnostic.setText(ticket.diagnostic);
         ticketDialog.codAsigurat.setText(ticket.notes);
         ticketDialog.codParafa.setText(ticket.issueDate);
         // Storing the ticket id and edit=true makes the save branch below update this ticket
         // instead of inserting a new one.
         ticketDialog.idBiletTrimitere = ticket.id;
         ticketDialog.edit = true;
      }

      JFrame frame = ColorUtils.mainFrame;
      String title = "Bilet trimitere";
      JDialog dialog = Dialogs.createDialog(ticketDialog, frame, title, 2.5D);
      ticketDialog.dialog = dialog;
      // save is read right after setVisible returns, so the dialog must be closed by then for the
      // result to be known.
      dialog.setVisible(true);
      if(ticketDialog.save) {
         // An order is created only when the user saves; cancelling creates no order here.
         if(this.owner.order == null) {
            this.owner.order = this.owner.createOrder();
         }

         int fileId = ticketDialog.idFile;
         // payerId is assigned in both branches and used again after them for the promotion
         // lookup.
         int payerId;
         if(ticketDialog.edit) {
            payerId = ticketDialog.getPayerId();
            int packageId = ticketDialog.getPackageId();
            DbSession session = DbSession.getInstance();
            String series = ticketDialog.serie.getText();
            String number = ticketDialog.numar.getText();
            String diagnosticCode = ticketDialog.codDiagnostic.getText();
            String diagnosticName = ticketDialog.denDiagnostic.getText();
            String stampCode = ticketDialog.codParafa.getText();
            String insuredCode = ticketDialog.codAsigurat.getText();
            // All field values are copied into locals before the static reset() call.
            ReferralTicketDialog.reset();
            int ticketId = ticketDialog.idBiletTrimitere;

            try {
               ClinicaDao dao = session.getDao();
               // Parameters 1 to 8 follow the statement's order: payer, package, series, number,
               // diagnostic code and name, stamp code, insured code; parameter 10 receives the
               // ticket id.
               dao.updateTicketStatement.setInt(1, payerId);
               dao.updateTicketStatement.setInt(2, packageId);
               dao.updateTicketStatement.setString(3, series);
               dao.updateTicketStatement.setString(4, number);
               dao.updateTicketStatement.setString(5, diagnosticCode);
               dao.updateTicketStatement.setString(6, diagnosticName);
               dao.updateTicketStatement.setString(7, stampCode);
               dao.updateTicketStatement.setString(8, insuredCode);
               // A file id of zero or below is stored as SQL NULL with type code 4, which is
               // java.sql.Types.INTEGER.
               if(fileId > 0) {
                  dao.updateTicketStatement.setInt(9, fileId);
               } else {
                  dao.updateTicketStatement.setNull(9, 4);
               }

               dao.updateTicketStatement.setInt(10, ticketId);
               dao.updateTicketStatement.execute();
               // Commit is reached only if execute succeeded; any SQLException skips it and goes
               // to the rollback.
               session.connection.commit();
            } catch (SQLException e) {
               // The error is logged and the transaction rolled back; a failing rollback is only
               // logged, so no SQLException leaves this method.
               Logger.logException(session, e);

               try {
                  if(false) {
                     throw (SQLException) null;
                  }
                  session.connection.rollback();
               } catch (SQLException e1) {
                  Logger.logException(session, e1);
               }
               Dialogs.showError(frame, Labels.operatieEsuata + ": " + e.getMessage(), Labels.eroare);
               return;
            } finally {
               // The connection is closed on every path, after commit or rollback.
               session.connection.close();
            }
         } else {
            payerId = ticketDialog.getPayerId();
            int packageId = ticketDialog.getPackageId();
            DbSession session = DbSession.getInstance();
            String series = ticketDialog.serie.getText();
            String number = ticketDialog.numar.getText();
            String diagnosticCode = ticketDialog.codDiagnostic.getText();
            String diagnosticName = ticketDialog.denDiagnostic.getText();
            String stampCode = ticketDialog.codParafa.getText();
            String insuredCode = ticketDialog.codAsigurat.getText();
            ReferralTicketDialog.reset();
            // The order is non-null here because it was created above when missing.
            int orderId = this.owner.order.getId();

            try {
               ClinicaDao dao = session.getDao();
               dao.insertTicketStatement.setInt(1, payerId);
               dao.insertTicketStatement.setInt(2, packageId);
               dao.insertTicketStatement.setString(3, series);
               dao.insertTicketStatement.setString(4, number);
               dao.insertTicketStatement.setString(5, diagnosticCode);
               dao.insertTicketStatement.setString(6, diagnosticName);
               dao.insertTicketStatement.setString(7, stampCode);
               dao.insertTicketStatement.setString(8, insuredCode);
               if(fileId > 0) {
                  dao.insertTicketStatement.setInt(9, fileId);
               } else {
                  dao.insertTicketStatement.setNull(9, 4);
               }

               dao.insertTicketStatement.execute();
               // The id generator's next() value is used as the new ticket's id in the link row
               // that ties it to orderId; insert and link share one commit, so a failure in either
               // reaches the same rollback.
               int newTicketId = session.connection.getIdGenerator().next();
               ClinicaDao linkDao = session.getDao();
               linkDao.linkTicketStatement.setInt(1, orderId);
               linkDao.linkTicketStatement.setInt(2, newTicketId);
               linkDao.linkTicketStatement.execute();
               session.connection.commit();
            } catch (SQLException e) {
               Logger.logException(session, e);

               try {
                  if(false) {
                     throw (SQLException) null;
                  }
                  session.connection.rollback();
               } catch (SQLException e1) {
                  Logger.logException(session, e1);
               }
               Dialogs.showError(frame, Labels.operatieEsuata + ": " + e.getMessage(), Labels.eroare);
               return;
            } finally {
               session.connection.close();
            }
         }

         DbSession.getInstance();
         Promotion promotion;
         // The promotion is looked up by payer id after either save path and applied only while
         // the order's isLaPlata() is false, followed by a panel refresh.
         if((promotion = DbSession.findPromotion(payerId)) != null) {
            this.owner.createOrder();
            if(!this.owner.order.isLaPlata()) {
               this.owner.order.setIdPromotie(promotion.id);
               this.owner.refresh();
            }
         }
      }

   }
}
