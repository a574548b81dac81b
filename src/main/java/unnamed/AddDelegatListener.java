/*
 * Handles the Add button of DelegatDialog. It reads the six text fields and writes the delegate
 * through GroupManager inside its transaction. It then reloads the client's delegates into the
 * combo box, disposes the form and shows the calling dialog again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.prinezo.utils.noarch.Logger;

final class AddDelegatListener implements ActionListener {
    private ClientPersJuridica client;
    private JComboBox combo;
    private JDialog dialog;
    private DelegatDialog owner;

    AddDelegatListener(DelegatDialog delegatDialog, ClientPersJuridica clientPersJuridica, JComboBox jComboBox, JDialog jDialog) {
        this.owner = delegatDialog;
        this.client = clientPersJuridica;
        this.combo = jComboBox;
        this.dialog = jDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        GroupManager groupManager = GroupManager.getInstance();
        String nume = this.owner.nume.getText();
        String prenume = this.owner.prenume.getText();
        String cnp = this.owner.cnp.getText();
        String numar = this.owner.numar.getText();
        String serie = this.owner.serie.getText();
        String sectia = this.owner.sectia.getText();
        Date date = new Date();
        Date date2 = new Date();
        try {
            // Two writes share one transaction. The delegat DAO insert takes serie, CNP, numar and
            // sectia plus two current timestamps, and the saved delegate carries nume, prenume,
            // the session user id and the client's legal-person id. Both take effect together on
            // commit. Any exception is logged and rolled back, and a failing rollback is only
            // logged.
            groupManager.getDelegatDao().insertDelegat(serie, cnp, numar, sectia, date, date2);
            groupManager.save(groupManager.createDelegat(nume, prenume, "", 1, "", groupManager.transaction.getSession().getUserId(), -1, this.client.getIdPersJuridica(), "", "", "", "", "", "", "", "", new Date(), null, new Date(), ""), "4");
            groupManager.transaction.commit();
        }
        catch (Exception exception) {
            Logger.logException(groupManager, exception);
            try {
                groupManager.transaction.rollback();
            }
            catch (SQLException sQLException) {
                Logger.logException(groupManager, sQLException);
            }
            Dialogs.showError(this.owner, Labels.operatieEsuata, Labels.eroare);
            return;
        }
        finally {
            // end() runs on every path, after either commit or rollback.
            groupManager.transaction.end();
        }
        // Runs only after a successful save, so the combo shows what the service
        // currently returns for this client.
        int n = this.client.getIdPersJuridica();
        Vector vector = SalesInvoiceService.getInstance().getDelegatesForClient(n);
        SharedHelpers.replaceItemsForCombo(this.combo, vector, false);
        this.owner.dispose();
        if (this.dialog != null) {
            this.dialog.setVisible(true);
        }
    }
}
