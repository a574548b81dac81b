/*
 * Saves the table's user-to-column choices in one transaction. clearAssignments runs first with
 * both parameters set to -1. Then assignRoom runs with the user id and flag for every row whose
 * flag is positive, and the whole set is committed. On SQLException the work is rolled back and
 * logged; the session is closed in every case, and the confirmation message follows only a commit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.pda2.UsersPdaPanel;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;
import ro.prinezo.utils.noarch.Logger;

public final class UsersPdaSaveAction implements ActionListener
{
    public UsersPdaSaveAction(UsersPdaPanel owner, JPanel parentPanel)
    {
        panel = owner;
        this.parentPanel = parentPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent ev)
    {
        RestLogic logic = RestLogic.getInstance();
        Vector data = UsersPdaPanel.getTableModel(panel).data;

        try
        {
            ClDaoImpl dao = logic.getClDao();
            dao.clearAssignments.setInt(1, -1);
            dao.clearAssignments.setInt(2, -1);
            dao.clearAssignments.execute();

            for(Iterator i = data.iterator(); i.hasNext();)
            {
                UserSelectionRow usr = (UserSelectionRow)i.next();
                // Rows with flag 0 have no column ticked, so after the clear they get no
                // assignment at all.
                if(usr.flag > 0)
                {
                    dao = logic.getClDao();
                    int userId = usr.id;
                    int pdaId = usr.flag;
                    dao.assignRoom.setInt(1, userId);
                    dao.assignRoom.setInt(2, pdaId);
                    dao.assignRoom.execute();
                }
            }

            logic.session.commit();
        }
        catch(SQLException ex)
        {
            Logger.logException(logic, ex);
            try
            {
                logic.session.rollback();
            }
            catch(SQLException ex1)
            {
                Logger.logException(logic, ex1);
            }
            return;
        }
        finally
        {
            logic.session.close();
        }

        Dialogs.showMessage(parentPanel, "Operatie efectuata", Labels.succes);
    }

    private UsersPdaPanel panel;
    private JPanel parentPanel;
}
