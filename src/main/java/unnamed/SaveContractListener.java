/*
 * Saves the contract form. It reads the client, contract type, optional category, card code and
 * payment term from the screen, validates the payment days and the card, then checks the other
 * contracts that use the same card. A new contract is inserted through ContractAccess. An existing
 * one has its in-memory entry overwritten and written through the DAO's update statement, which is
 * committed or rolled back before the session is released. A validation error shows a dialog and
 * returns without saving; after a save attempt the list is refreshed, editing is reset with
 * editContract(null) and focus returns to the card field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.acces.contracte.ContracteDao;
import ro.ixsanix.restaurant.modules.contracte.StatusContracte;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class SaveContractListener implements ActionListener {
    private JPanel panel;
    private StatusContracte statusContracte;

    public SaveContractListener(StatusContracte statusContracte, JPanel panel) {
        this.statusContracte = statusContracte;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        String card = StatusContracte.getCardField(statusContracte).getText();
        // details is saved as an empty string in both the insert and the update.
        String details = "";
        Client client = (Client) StatusContracte.getClientCombo(statusContracte).getSelectedItem();
        ContractType contractType = (ContractType) StatusContracte.getTypeCombo(statusContracte).getSelectedItem();
        // -1 means no category; the update then stores SQL NULL for it.
        int categoryId = -1;
        // A category id is taken only when SharedHelpers.anythingButAllSelected approves the
        // category combo.
        if (SharedHelpers.anythingButAllSelected(StatusContracte.getCategoryCombo(statusContracte)))
            categoryId = ((CategoryItem) StatusContracte.getCategoryCombo(statusContracte).getSelectedItem()).id;
        // With automatic card codes, the typed card is replaced by the client id and type id; for
        // example, client 15 with type 3 gives 15_3.
        if (ProfileSettings.getInstance().autoCardCode)
            card = client.getId() + "_" + contractType.id;
        boolean hasPaymentTerm = StatusContracte.getPaymentTermCheckBox(statusContracte).isSelected();
        // -1 is saved when there is no payment term.
        int paymentDays = -1;
        if (hasPaymentTerm) {
            // Non-numeric days clear and refocus the field, and nothing is saved.
            if (!Validators.correctInteger(StatusContracte.getPaymentDaysField(statusContracte).getText())) {
                Dialogs.showError(panel, "Numarul de zile pentru plata trebuie sa fie un numar", Labels.nuPotContinua);
                StatusContracte.getPaymentDaysField(statusContracte).setText("");
                StatusContracte.getPaymentDaysField(statusContracte).requestFocus();
                return;
            }
            paymentDays = Integer.parseInt(StatusContracte.getPaymentDaysField(statusContracte).getText());
        }
        // The card must pass Validators.correctString; otherwise the card field is cleared and
        // refocused.
        if (Validators.correctString(card)) {
            // All contracts already using this card, checked for conflicts before saving.
            Vector existing = ContractAccess.getInstance().findByCard(card);
            // No contract under edit means a new contract is being created.
            if ((StatusContracte.getCurrentContract(statusContracte)) == null) {
                for (int index = 0; index < existing.size(); index++) {
                    ContractEntry contract;
                    // A card may appear only once per contract type; this check runs first, so a
                    // same-type clash shows this message even when the client also differs.
                    if ((contract = ((ContractEntry) existing.elementAt(index))).typeId == contractType.id) {
                        Dialogs.showError(panel, "Acest card este deja definit pentru tipul de abonament selectat", Labels.nuPotContinua);
                        return;
                    }
                    // A card shared across contract types must belong to the same client.
                    if (contract.clientId != client.getId()) {
                        Dialogs.showError(panel, "Acest card este deja folosit de un alt client", Labels.nuPotContinua);
                        return;
                    }
                }
                ContractAccess.getInstance().insert(client.getId(), contractType.id, categoryId, card, details, hasPaymentTerm, paymentDays);
            } else {
                for (int index = 0; index < existing.size(); index++) {
                    ContractEntry other;
                    // The contract being edited is skipped, so saving it with its own card does
                    // not conflict with itself.
                    if ((other = ((ContractEntry) existing.elementAt(index))).id != (StatusContracte.getCurrentContract(statusContracte)).id) {
                        if (other.typeId == contractType.id) {
                            Dialogs.showError(panel, "Acest card este deja definit pentru tipul de abonament selectat", Labels.nuPotContinua);
                            return;
                        }
                        if (other.clientId != client.getId()) {
                            Dialogs.showError(panel, "Acest card este deja folosit de un alt client", Labels.nuPotContinua);
                            return;
                        }
                    }
                }
                (StatusContracte.getCurrentContract(statusContracte)).clientId = client.getId();
                (StatusContracte.getCurrentContract(statusContracte)).typeId = contractType.id;
                (StatusContracte.getCurrentContract(statusContracte)).cardCode = card;
                (StatusContracte.getCurrentContract(statusContracte)).details = details;
                (StatusContracte.getCurrentContract(statusContracte)).categoryId = categoryId;
                (StatusContracte.getCurrentContract(statusContracte)).hasPaymentTerm = hasPaymentTerm;
                (StatusContracte.getCurrentContract(statusContracte)).paymentDays = paymentDays;
                // The entry already carries the new values; its status and id stay as they were
                // when it was loaded.
                ContractAccess contracts = ContractAccess.getInstance();
                ContractEntry entry = StatusContracte.getCurrentContract(statusContracte);
                try {
                    ContracteDao dao = contracts.getDao();
                    // Parameters 1 to 9 are bound in this order: client, type, card, details,
                    // status, category, term flag, days, then contract id; the statement's
                    // placeholders must follow it.
                    dao.updateStatement.setInt(1, entry.clientId);
                    dao.updateStatement.setInt(2, entry.typeId);
                    dao.updateStatement.setString(3, entry.cardCode);
                    dao.updateStatement.setString(4, entry.details);
                    dao.updateStatement.setInt(5, entry.status);
                    // Category ids of zero or below are written as NULL.
                    if (entry.categoryId > 0) {
                        dao.updateStatement.setInt(6, entry.categoryId);
                    } else {
                        // 4 is java.sql.Types.INTEGER
                        dao.updateStatement.setNull(6, 4);
                    }
                    // The payment-term flag is stored as 1 or 0.
                    dao.updateStatement.setInt(7, entry.hasPaymentTerm ? 1 : 0);
                    dao.updateStatement.setInt(8, entry.paymentDays);
                    dao.updateStatement.setInt(9, entry.id);
                    dao.updateStatement.execute();
                    // Commit, rollback and release all go through ContractAccess's session.
                    contracts.session.commit();
                } catch (SQLException sqlException) {
                    Logger.logException(contracts, sqlException);
                    try {
                        if (false) {
                            throw (SQLException) null;
                        }
                        contracts.session.rollback();
                    } catch (SQLException rollbackException) {
                        Logger.logException(contracts, rollbackException);
                    }
                } finally {
                    // Released on every path, including after a failed rollback.
                    contracts.session.release();
                }
            }
            // Runs after both inserts and updates, including an update that was rolled back.
            statusContracte.refreshList();
            statusContracte.editContract((ContractEntry) null);
            StatusContracte.getCardField(statusContracte).requestFocus();
        } else {
            Dialogs.showError(panel, "Card incorect", Labels.nuPotContinua);
            StatusContracte.getCardField(statusContracte).setText("");
            StatusContracte.getCardField(statusContracte).requestFocus();
        }
    }
}
