/*
 * Maps promo card objects to four table columns: client, promotion, start code and stop code. Only
 * the two code columns can be edited. An edit that changes a code, ignoring case, writes the card
 * back through the owner list's session and makes the owner's table model fire a data change.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.promo.gui.PromotiiClientiList;

final class ClientCardRowModel implements VectorTableSource
{

    private ClientCardsPanel panel;
    
    ClientCardRowModel(final ClientCardsPanel cardsPanel)
    {
        panel = cardsPanel;
    }
    
    @Override
    public final void setValueAt(final Object object, final int row, final int column, final Vector vector)
    {
        PromoCard card = (PromoCard)vector.elementAt(row);
        switch (column)
        {
            case 2:
                // The cast expects the editor to deliver a String for this column.
                String start = (String)object;
                // A change in case only, e.g. "abc" to "ABC", counts as unchanged and is neither
                // stored nor saved.
                if (!start.equalsIgnoreCase(card.startCode))
                {
                    card.startCode = start;
                    PromotiiClientiList.getSession(panel.owner).updateCard(card);
                    PromotiiClientiList.getTableModel(panel.owner).fireTableDataChanged();
                }
                break;
            case 3:
                String stop = (String)object;
                if (!stop.equalsIgnoreCase(card.stopCode))
                {
                    card.stopCode = stop;
                    PromotiiClientiList.getSession(panel.owner).updateCard(card);
                    PromotiiClientiList.getTableModel(panel.owner).fireTableDataChanged();
                }
                break;
        }
        
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        switch (column)
        {
            case 2: return true;
            case 3: return true;
        }
        return false;
    }

    @Override
    public final Object getValueAt(final int row, final int column, final Vector vector)
    {
        PromoCard card = (PromoCard)vector.elementAt(row);
        switch (column)
        {
            case 0: return card.clientName;
            case 1: return card.promotionName;
            case 2: return card.startCode;
            case 3: return card.stopCode;
        }
        // Columns past 3 yield null.
        return null;
    }    
}
