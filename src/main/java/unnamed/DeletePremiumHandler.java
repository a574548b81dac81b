/*
 * Deletes one instant premium after the user confirms, by running the delete statement for its id
 * and committing. On an SQLException it logs the error and rolls back. The session is closed in
 * all cases, and the table is then reloaded from the panel's session, so the view matches the
 * database whether or not the delete went through. onAfterEdit does nothing.
 */
package unnamed;

import java.sql.SQLException;

import ro.ixsanix.promo.db.PromotionsImpl;
import ro.ixsanix.promo.gui.PremiiInstantPanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;
import ro.prinezo.utils.noarch.Logger;

public final class DeletePremiumHandler implements EditListener
{

    private AbstractListPanel listPanel;
    private PremiiInstantPanel premiumPanel;
    
    public DeletePremiumHandler(PremiiInstantPanel premiumPanel,AbstractListPanel listPanel)
    {
        this.premiumPanel = premiumPanel;
        this.listPanel = listPanel;
    }
    
    @Override
    public final void onSelect(final Object object)
    {
        if (Dialogs.confirm(listPanel, "Doriti sa stergeti acest premiu",Labels.confirmare))
        {
            // The row object must be a Premium, and its id is the only value bound to the
            // statement.
            Premium premium = (Premium)object;
            DatabaseSession session = PremiiInstantPanel.getSession(premiumPanel);
            try
            {
                PromotionsImpl impl = session.getPromotions();
                impl.deletePremiumStatement.setInt(1, premium.id);
                impl.deletePremiumStatement.execute();
                session.connection.commit();
            } catch (SQLException e)
            {
                Logger.logException(session, e);
                try
                {
                    // keeps the SQLException handler valid for the compiler
                    if (false)
                    {
                        throw (SQLException) null;
                    }
                    session.connection.rollback();
                } catch (SQLException e1)
                {
                    Logger.logException(session, e1);
                }
            } finally
            {
                session.close();
            }
            // Unlike the card delete, no in-memory list is trimmed here; the whole table data is
            // replaced.
            PremiiInstantPanel.getTableModel(premiumPanel).setData(PremiiInstantPanel.getSession(premiumPanel).getPremiums());
        }
    }

    @Override
    public final void onAfterEdit(final Object newValue, final Object object1, final int column)
    {
        
    }    
}
