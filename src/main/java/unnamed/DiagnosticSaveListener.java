/*
 * Saves the diagnostic form of a DiagnosticePanel. After both fields pass validation, it inserts a
 * new diagnostic when nothing is selected, or updates the selected one. Each path runs a prepared
 * statement from the DAO, commits the shared transaction and notifies listeners with code 77. On
 * SQLException it rolls back and shows an error dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class DiagnosticSaveListener implements ActionListener {
    private DiagnosticePanel panel;

    public DiagnosticSaveListener(DiagnosticePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String denumire;
        // The name is checked before the code, so when both are invalid the focus goes to the name
        // field and the code is never checked.
        if (!Validators.correctString(DiagnosticePanel.getNameField(this.panel).getText())) {
            DiagnosticePanel.getNameField(this.panel).requestFocus();
            return;
        }

        denumire = DiagnosticePanel.getNameField(this.panel).getText();

        String cod;
        if (!Validators.correctString(DiagnosticePanel.getCodeField(this.panel).getText())) {
            DiagnosticePanel.getCodeField(this.panel).requestFocus();
            return;
        }

        cod = DiagnosticePanel.getCodeField(this.panel).getText();

        // With no selection the record is new; the insert binds the name to parameter 1 and the
        // code to parameter 2.
        if (DiagnosticePanel.getSelected(this.panel) == null) {
            ClinicaData data = DiagnosticePanel.getData(this.panel);
            try {
                ClinicaDao dao = data.getDao();
                dao.insertDiagnostic.setString(1, denumire);
                dao.insertDiagnostic.setString(2, cod);
                dao.insertDiagnostic.execute();
                data.transaction.commit();
                data.notifyListeners(77);
            } catch (SQLException e) {
                Logger.logException(data, e);
                try {
                    data.transaction.rollback();
                } catch (SQLException e1) {
                    Logger.logException(data, e1);
                }
                Dialogs.showError(this.panel, Labels.operatieEsuata, Labels.eroare);
                // The finally block still releases the transaction before this return completes.
                return;
            } finally {
                data.transaction.release();
            }
        } else {
            // The selected object is changed before the update runs, so its new values stay in
            // memory even if the update fails and is rolled back.
            DiagnosticePanel.getSelected(this.panel).name = denumire;
            DiagnosticePanel.getSelected(this.panel).code = cod;

            ClinicaData data = DiagnosticePanel.getData(this.panel);
            DiagnosticCode diagnostic = DiagnosticePanel.getSelected(this.panel);
            try {
                ClinicaDao dao = data.getDao();
                dao.updateDiagnostic.setString(1, diagnostic.name);
                dao.updateDiagnostic.setString(2, diagnostic.code);
                // The id goes to parameter 3, after the name and the code.
                dao.updateDiagnostic.setInt(3, diagnostic.id);
                dao.updateDiagnostic.execute();
                data.transaction.commit();
                data.notifyListeners(77);
            } catch (SQLException e) {
                Logger.logException(data, e);
                try {
                    data.transaction.rollback();
                } catch (SQLException e1) {
                    Logger.logException(data, e1);
                }
                Dialogs.showError(this.panel, Labels.operatieEsuata, Labels.eroare);
                return;
            } finally {
                data.transaction.release();
            }
            // The selection is cleared only on the update path and only after a successful write;
            // an insert has no selection to clear.
            DiagnosticePanel.clearSelection(this.panel);
        }

        // The table reloads in both branches, after a successful write; a failed one keeps the form.
        DiagnosticePanel.getTableModel(this.panel).setData(DiagnosticePanel.getData(this.panel).loadDiagnostics());
        DiagnosticePanel.clearFields(this.panel);
    }
}
