/*
 * Saves a percentage entered in a MediciProcentePanel for the selected medic and item, then
 * refreshes the panel's table. The listener reads both combo selections and the text field, checks
 * that the text is a valid double, and then takes one of two database paths. With no table row
 * selected, it looks up an existing row by medic id and item id and then inserts or updates it.
 * Otherwise it writes the new value to the selected ProductPrice by its id. Both paths use the
 * panel's DbSession: they commit on success, log and roll back on SQLException, and always close
 * the transaction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class SaveProcentListener implements ActionListener {
    /**
     * Panel whose static accessors supply the combos, the text field, the current selection, the
     * DbSession and the table model.
     */
    private MediciProcentePanel panel;

    public SaveProcentListener(MediciProcentePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent) {
        boolean flag;
        // Both combos must have a selection here; reading id from a null selection throws
        // NullPointerException before any validation runs.
        int i = ((ProcentItem) MediciProcentePanel.getMedicCombo(panel).getSelectedItem()).id;
        int j = ((ItemRecord) MediciProcentePanel.getItemCombo(panel).getSelectedItem()).id;
        flag = Validators.correctDouble(MediciProcentePanel.getProcentField(panel).getText());
        if (flag) {
			double d = StringUtils.toDouble(MediciProcentePanel.getProcentField(panel).getText());
            // With no row selected, the entry is identified by the two combo ids rather than by a
            // row id.
            if (MediciProcentePanel.getSelectedProcent(panel) == null) {
                int k = 0;
                DbSession session = MediciProcentePanel.getDataService(panel);
                try {
                    ClinicaDao dao = session.getDao();
                    // selectStmt binds medic id first, then item id. If no row comes back, k keeps
                    // 0; otherwise k takes column 1 of the first row, so a returned 0 is handled
                    // the same as no row at all.
                    dao.selectStmt.setInt(1, i);
                    dao.selectStmt.setInt(2, j);
                    ResultSet resultset = dao.selectStmt.executeQuery();
                    if(resultset.next())
                        k = resultset.getInt(1);
                    // no existing entry for this medic and item: insert, otherwise update it
                    if(k == 0) {
                        ClinicaDao insertDao = session.getDao();
                        // The insert binds medic, item, value in that order, while the update
                        // below binds value, medic, item.
                        insertDao.insertStmt.setInt(1, i);
                        insertDao.insertStmt.setInt(2, j);
                        insertDao.insertStmt.setDouble(3, d);
                        insertDao.insertStmt.execute();
                    } else {
                        ClinicaDao updateDao = session.getDao();
                        updateDao.updateStmt.setDouble(1, d);
                        updateDao.updateStmt.setInt(2, i);
                        updateDao.updateStmt.setInt(3, j);
                        updateDao.updateStmt.execute();
                    }
                    // Commit is reached only after the lookup and then the insert or update have
                    // all succeeded; any SQLException among them goes straight to rollback.
                    session.transaction.commit();
                } catch(SQLException sqlexception) {
                    Logger.logException(session, sqlexception);
                    try {
                        session.transaction.rollback();
                    } catch(SQLException sqlexception1) {
                        Logger.logException(session, sqlexception1);
                    }
                } finally {
                    // The transaction is closed on both success and failure.
                    session.transaction.close();
                }
            } else
            {
                MediciProcentePanel.getSelectedProcent(panel);
                MediciProcentePanel.getSelectedProcent(panel);
                // The new value is stored into the selected ProductPrice itself, and the update
                // below reads it back from that same object.
                MediciProcentePanel.getSelectedProcent(panel).value = d;
                DbSession session = MediciProcentePanel.getDataService(panel);
                ProductPrice procent = MediciProcentePanel.getSelectedProcent(panel);
                try {
                    ClinicaDao dao = session.getDao();
                    dao.updateValueStmt.setDouble(1, procent.value);
                    dao.updateValueStmt.setInt(2, procent.id);
                    dao.updateValueStmt.execute();
                    session.transaction.commit();
                } catch(SQLException sqlexception2) {
                    Logger.logException(session, sqlexception2);
                    try {
                        session.transaction.rollback();
                    } catch(SQLException sqlexception3) {
                        Logger.logException(session, sqlexception3);
                    }
                } finally {
                    session.transaction.close();
                }
                // Only this path calls reloadTable; both paths then reset the rows from getItems
                // below.
                MediciProcentePanel.reloadTable(panel);
            }
            // Both save paths end by replacing the table rows with the session's getItems result
            // and clearing the input fields.
            MediciProcentePanel.getTableModel(panel).setRows(MediciProcentePanel.getDataService(panel).getItems());
            MediciProcentePanel.clearFields(panel);
        } else
        {
            // On invalid text nothing is written; the fields are cleared and focus goes back to
            // the percentage field for a new entry.
            MediciProcentePanel.clearFields(panel);
            MediciProcentePanel.getProcentField(panel).requestFocus();
        }
    }
}
