/*
 * Deletes the diagnostic selected in a DiagnosticePanel through the shared ClinicaData
 * transaction, then clears the form and the selection and reloads the table. With nothing
 * selected, only the clearing and the reload run.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel;
import ro.prinezo.utils.noarch.Logger;

public final class DiagnosticDeleteListener implements ActionListener {
    private DiagnosticePanel panel;

    public DiagnosticDeleteListener(DiagnosticePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Only a selected row has an id to delete by.
        if (DiagnosticePanel.getSelected(this.panel) != null) {
            ClinicaData data = DiagnosticePanel.getData(this.panel);
            DiagnosticCode diagnostic = DiagnosticePanel.getSelected(this.panel);
            try {
                ClinicaDao dao = data.getDao();
                dao.deleteDiagnostic.setInt(1, diagnostic.id);
                dao.deleteDiagnostic.execute();
                data.transaction.commit();
                // Listeners get the same code 77 that the save listener sends after an insert or
                // an update.
                data.notifyListeners(77);
            } catch (SQLException e) {
                Logger.logException(data, e);
                try {
                    data.transaction.rollback();
                } catch (SQLException e1) {
                    Logger.logException(data, e1);
                }
            } finally {
                // The transaction is released whether the delete committed or rolled back.
                data.transaction.release();
            }
        }

        DiagnosticePanel.clearFields(this.panel);
        DiagnosticePanel.clearSelection(this.panel);
        // The reload runs even after a failed delete, so the table shows whatever loadDiagnostics
        // returns now.
        DiagnosticePanel.getTableModel(this.panel).setData(DiagnosticePanel.getData(this.panel).loadDiagnostics());
    }
}
