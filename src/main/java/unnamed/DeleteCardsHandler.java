/*
 * Deletes one promotion card after the user confirms. It cancels any cell edit in progress, runs
 * the delete statement for the card's id and commits. On success it removes the card from both the
 * table model's vector and the owner list's card collection. A failed delete is logged and rolled
 * back and ends the handler without touching either list. The session is closed either way, and
 * onAfterEdit does nothing.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;

import ro.ixsanix.promo.db.PromotionsImpl;
import ro.ixsanix.promo.gui.PromotiiClientiList;
import ro.ixsanix.utils.gui.table.AbstractListPanel;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteCardsHandler implements EditListener
{

    private AbstractListPanel listPanel;
    private PromotiiClientiList list;
    
    public DeleteCardsHandler(PromotiiClientiList list,AbstractListPanel listPanel)
    {
        this.listPanel = listPanel;
        this.list = list;
    }
    
    @Override
    public final void onSelect(final Object object)
    {
        // The edit is cancelled first so that an open cell editor does not write a value into a
        // row that is about to be removed.
        listPanel.table.editingCanceled(new ChangeEvent(object));
        if (Dialogs.confirm(listPanel, "Doriti sa stergeti aceste carduri",Labels.confirmare))
        {
            PromoCard card = (PromoCard)object;
            DatabaseSession session = PromotiiClientiList.getSession(list);
            try
            {
                PromotionsImpl impl = session.getPromotions();
                impl.deleteCardStatement.setInt(1, card.id);
                impl.deleteCardStatement.execute();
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
                return;
            } finally
            {
                session.close();
            }
            // The catch returns, so the in-memory lists are trimmed only when the delete
            // succeeded.
            Vector v = PromotiiClientiList.getTableModel(list).data;
            v.remove(card);
            PromotiiClientiList.getCards(list).remove(card);
            // The trimmed vector is passed back to setData so the model refreshes its view,
            // although it is the same vector the model already holds.
            PromotiiClientiList.getTableModel(list).setData(v);
        }
    }

    @Override
    public final void onAfterEdit(final Object newValue, final Object object1, final int column)
    {
        
    }    
}
