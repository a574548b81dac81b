/*
 * Deletes the percentage row selected in a MediciProcentePanel and then refreshes the panel. When
 * a row is selected, its id is bound to the session DAO's deleteStmt. The transaction is
 * committed, or on SQLException the error is logged and the transaction rolled back, and in both
 * cases it is closed. Clearing the fields, reloading the table and resetting the rows happen
 * whether or not anything was selected or deleted.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteProcentListener implements ActionListener {
    private MediciProcentePanel panel;

    public DeleteProcentListener(MediciProcentePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        if(MediciProcentePanel.getSelectedProcent(panel) != null)
        {
            DbSession session = MediciProcentePanel.getDataService(panel);
            ProductPrice procent = MediciProcentePanel.getSelectedProcent(panel);
            try {
                ClinicaDao dao = session.getDao();
                // The row is removed by its id alone, so the deleted row is whichever ProductPrice
                // is selected at the moment of the click.
                dao.deleteStmt.setInt(1, procent.id);
                dao.deleteStmt.execute();
                session.transaction.commit();
            } catch(SQLException sqlexception) {
                Logger.logException(session, sqlexception);
                try {
                    session.transaction.rollback();
                } catch(SQLException sqlexception1) {
                    Logger.logException(session, sqlexception1);
                }
            } finally {
                session.transaction.close();
            }
        }
        MediciProcentePanel.clearFields(panel);
        MediciProcentePanel.reloadTable(panel);
        // setRows runs after reloadTable, so the session's getItems result is what the table model
        // holds last.
        MediciProcentePanel.getTableModel(panel).setRows(MediciProcentePanel.getDataService(panel).getItems());
    }
}
