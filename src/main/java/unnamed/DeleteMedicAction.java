/*
 * Deletes the medic selected in a MedicPanel through the DAO's prepared delete statement, then
 * commits and notifies listeners with code 71. On SQL failure it logs the error and rolls back.
 * Whatever happens, the form and selection are cleared and the table is reloaded from the data
 * service.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.MedicPanel;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteMedicAction
  implements ActionListener
{
    private MedicPanel panel;

    public DeleteMedicAction(MedicPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        // Without a selection nothing is deleted, but the reset and reload below still run.
        if (MedicPanel.getSelectedMedic(panel) != null)
        {
            DataService service = MedicPanel.getDataService(panel);
            Medic medic = MedicPanel.getSelectedMedic(panel);
            try
            {
                ClinicaDao dao = service.getDao();
                dao.deleteMedicStatement.setInt(1, medic.id);
                dao.deleteMedicStatement.execute();
                // Commit happens only after execute succeeds. The finally block releases the
                // database on both success and SQL failure.
                service.database.commit();
                service.notifyListeners(71);
            }
            catch (SQLException e)
            {
                Logger.logException(service, e);
                try
                {
                    service.database.rollback();
                }
                catch (SQLException e1)
                {
                    Logger.logException(service, e1);
                }
            }
            finally
            {
                service.database.release();
            }
        }
         
        MedicPanel.clearForm(panel);

        MedicPanel.clearSelection(panel);

        // The table is reloaded even after a failed delete, so it reflects what the data service
        // now returns.
        MedicPanel.getTableModel(panel).setRows(MedicPanel.getDataService(panel).getMedics());
    }
}
