/*
 * Saves the medic form. It reads the text fields and the function combo and requires valid last
 * and first names. With no selection it inserts a new medic; otherwise it updates the selected
 * Medic in memory and in the database. Both paths bind a DAO prepared statement, commit, notify
 * listeners with code 71, log and roll back on SQL failure, and release the database in finally.
 * Afterwards the table is reloaded from the data service and the form is cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.MedicPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class SaveMedicAction
  implements ActionListener
{
    private MedicPanel panel;

    public SaveMedicAction(MedicPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        // Each variable holds the field named in its getter call, not in its own name. functie
        // comes from the workplace field, locuMunca from phone, telefon from mobile phone and
        // telefonMobil from address. Both statements bind them in those positions.
        String name = MedicPanel.getLastNameField (panel).getText();
        String firstname = MedicPanel.getFirstNameField (panel).getText();
        String functie = MedicPanel.getWorkplaceField (panel).getText();
        String locuMunca = MedicPanel.getPhoneField (panel).getText();
        String telefon = MedicPanel.getMobilePhoneField (panel).getText();
        String telefonMobil = MedicPanel.getAddressField (panel).getText();

        // The combo's selected item is cast to MedicFunction, and its id is used as the function
        // id on both paths.
        MedicFunction selectedTara = (MedicFunction) MedicPanel.getFunctionCombo(panel).getSelectedItem();

        // Validation stops at the first failing name and moves focus to that field. Nothing is
        // saved and the form keeps its contents.
        if (!Validators.correctString (name))
        {
            MedicPanel.getLastNameField (panel).requestFocus();
            return;
        }

        if (!Validators.correctString (firstname))
        {
            MedicPanel.getFirstNameField (panel).requestFocus();
            return;
        }

        // No selection means a new medic is inserted.
        if (MedicPanel.getSelectedMedic(panel) == null)
        {
            DataService service = MedicPanel.getDataService(panel);
            int functionId = selectedTara.id;
            try
            {
                ClinicaDao dao = service.getDao();
                // Parameter order is last name, first name, function id, workplace, phone, mobile
                // phone and address.
                dao.insertMedicStatement.setString(1, name);
                dao.insertMedicStatement.setString(2, firstname);
                dao.insertMedicStatement.setInt(3, functionId);
                dao.insertMedicStatement.setString(4, functie);
                dao.insertMedicStatement.setString(5, locuMunca);
                dao.insertMedicStatement.setString(6, telefon);
                dao.insertMedicStatement.setString(7, telefonMobil);
                dao.insertMedicStatement.execute();
                // The cache is invalidated before the commit, and only on the insert path.
                service.database.getCache().invalidate();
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
        else
        {
            // The selected Medic is changed in memory first, and the statement then reads the
            // values back from it. A rollback does not undo these assignments.
            MedicPanel.getSelectedMedic(panel).lastName = name;
            MedicPanel.getSelectedMedic(panel).firstName = firstname;
            MedicPanel.getSelectedMedic(panel).functionId = selectedTara.id;
            MedicPanel.getSelectedMedic(panel).workplace = functie;
            MedicPanel.getSelectedMedic(panel).phone = locuMunca;
            MedicPanel.getSelectedMedic(panel).mobilePhone = telefon;
            MedicPanel.getSelectedMedic(panel).address = telefonMobil;

            DataService service = MedicPanel.getDataService(panel);
            Medic medic = MedicPanel.getSelectedMedic(panel);
            try
            {
                ClinicaDao dao = service.getDao();
                dao.updateMedicStatement.setString(1, medic.lastName);
                dao.updateMedicStatement.setString(2, medic.firstName);
                dao.updateMedicStatement.setInt(3, medic.functionId);
                dao.updateMedicStatement.setString(4, medic.workplace);
                dao.updateMedicStatement.setString(5, medic.phone);
                dao.updateMedicStatement.setString(6, medic.mobilePhone);
                dao.updateMedicStatement.setString(7, medic.address);
                // The medic's id is the eighth parameter and selects the row to update.
                dao.updateMedicStatement.setInt(8, medic.id);
                dao.updateMedicStatement.execute();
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

            // The selection is cleared only here, since the insert path started with no selection.
            MedicPanel.clearSelection(panel);
        }

        // Runs after either path, including after a failed statement, so the table shows what the
        // data service returns.
        MedicPanel.getTableModel(panel).setRows(MedicPanel.getDataService(panel).getMedics());

        MedicPanel.clearForm(panel);
    }
}
