/*
 * Inserts a new preparation mode typed into a text field: text accepted by
 * Validators.correctString is bound to the DAO's insert statement, executed and committed on
 * RestLogic's transaction, after which listeners are notified with code 7 and the panel reloads.
 * Rejected text brings a warning instead and nothing is written.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.gui.ModPrepararePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.ModPreparareDao;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class AddModPrepararePanelListener implements ActionListener {

    private JTextField field;
    private JPanel panel;
    private ModPrepararePanel modPanel;

    public AddModPrepararePanelListener(ModPrepararePanel modPanel, JTextField field, JPanel panel) {
        this.modPanel = modPanel;
        this.field = field;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent aevent) {
        String value = field.getText();
        if (Validators.correctString(value)) {
            RestLogic restLogic = RestLogic.getInstance();
            try {
                ModPreparareDao dao = restLogic.getModPreparareDao();
                dao.insertStatement.setString(1, value);
                dao.insertStatement.execute();
                // Notification follows the commit inside the same try, so listeners only hear of a
                // row that was committed.
                restLogic.transaction.commit();
                restLogic.notifyListeners(7);
            } catch (SQLException e) {
                Logger.logException(restLogic, e);
                try {
                    if (false) {
                        throw (SQLException) null;
                    }
                    // After a failed insert or commit the transaction is rolled back; a failure
                    // there is only logged, so no error reaches the user.
                    restLogic.transaction.rollback();
                } catch (SQLException e1) {
                    Logger.logException(restLogic, e1);
                }
            } finally {
                // Runs on every path, so the transaction is released after a rollback as well as
                // after a commit.
                restLogic.transaction.release();
            }
            // Runs whether or not the insert succeeded, so the field is cleared even when the row
            // was not saved.
            modPanel.reload();
            field.setText("");
            field.requestFocus();
        } else {
            MessageDialogs.showWarning(panel, Labels.modPreparareCompletati, Labels.nuPotContinua);
            field.requestFocus();
        }
    }
}
