/*
 * Deletes a cash register row from the database when the user double-clicks it in the panel's
 * table and confirms the prompt, then refreshes the panel.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;

import ro.ixsanix.contabilitate.db.RegCasaDao;
import ro.ixsanix.contabilitate.gui.RegCasaPanel;
import ro.prinezo.utils.noarch.Logger;

public final class RowDeleteListener implements MouseListener
{
    private RegCasaPanel panel;

    public RowDeleteListener(RegCasaPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        // The confirmation is reached only by a press over a table row, with a click count of 2,
        // on a row whose id is positive. Rows with an id of zero or less are never deleted.
        int index = 0;
        if ( (index = RegCasaPanel.getTable(panel).rowAtPoint(e.getPoint())) != -1)
        {
            if (e.getClickCount() == 2)
            {
                RegCasaRow row =
                    (RegCasaRow) RegCasaPanel.getModel(panel).getRow(index);
                if (row.id > 0)
                {
                    if (Dialogs.confirm(RegCasaPanel.getFrame(panel),
                                        "Stergem aceasta inregistrare",
                                        Labels.confirmare))
                    {
                        Database database = RegCasaPanel.getDatabase(panel);
                        try
                        {
                            RegCasaDao dao = database.getRegCasaDao();
                            // The row id binds the single parameter of the DAO's delete statement,
                            // and the delete is committed right away.
                            dao.deleteStatement.setInt(1, row.id);
                            dao.deleteStatement.execute();
                            database.session.commit();
                        }
                        catch (SQLException ex)
                        {
                            // On failure the transaction is rolled back, and both the original
                            // error and any rollback error are logged.
                            try
                            {
                                database.session.rollback();
                            }
                            catch (SQLException ex1)
                            {
                                Logger.logException(database, ex1);
                            }
                            Logger.logException(database, ex);
                        }
                        finally
                        {
                            // endTransaction runs on success and failure alike.
                            database.session.endTransaction();
                        }
                    }
                }
            }
        }
        // Runs after every press, including single clicks, presses outside any row and cancelled
        // confirmations.
        panel.refresh();
    }

    @Override
    public final void	mouseClicked(MouseEvent e)
    {
    }

    @Override
    public final void mouseEntered(MouseEvent e)
    {
    }

    @Override
    public final void mouseExited(MouseEvent e)
    {
    }

    @Override
    public final void mouseReleased(MouseEvent e)
    {
    }
}
