/*
 * Saves the day mask table to the database. It empties the table through clearTable, inserts one
 * (id, day) row for every ticked day, and commits all of it as one transaction. On SQLException
 * the work is rolled back, the session is always closed, and the confirmation message is shown
 * only after a successful commit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.pda2.MesePdaPanel;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;

public final class ConfirmMesePdaAction implements ActionListener
{
    public ConfirmMesePdaAction(MesePdaPanel owner, JPanel parentPanel)
    {
        mesePanel = owner;
        this.parentPanel = parentPanel;
    }

    @Override
    public final void actionPerformed(ActionEvent ev)
    {
        RestLogic logic = RestLogic.getInstance();
        Vector data = MesePdaPanel.getTableModel(mesePanel).data;

        try
        {
            logic.getClDao().clearTable.execute();
            for(Iterator i = data.iterator(); i.hasNext();)
            {
                DayMaskRow dm = (DayMaskRow)i.next();
                // Days are numbered from 1 while days is indexed from 0, so days needs at least
                // dayCount entries; with days {true, false, true} and dayCount 3, the rows (id, 1)
                // and (id, 3) are inserted.
                for(int day = 1; day <= ProfileSettings.getInstance().dayCount; day++)
                    if(dm.days[day - 1])
                    {
                        ClDaoImpl dao = logic.getClDao();
                        int userId = dm.id;
                        int dayId = day;
                        dao.insertRow.setInt(1, userId);
                        dao.insertRow.setInt(2, dayId);
                        dao.insertRow.execute();
                    }

            }

            logic.session.commit();
        }
        catch(SQLException ex)
        {
            ex.printStackTrace();
            try
            {
                logic.session.rollback();
            }
            catch(SQLException e)
            {
                ex.printStackTrace();
            }
            return;
        }
        finally
        {
            logic.session.close();
        }

        Dialogs.showMessage(parentPanel, "Operatie efectuata", Labels.succes);
    }

    private MesePdaPanel mesePanel;
    private JPanel parentPanel;
}
