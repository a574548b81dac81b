/*
 * Lists the promotion cards loaded from the owner list's session in a four-column table. The table
 * model it builds is also stored on the owner, so other handlers reach it through
 * PromotiiClientiList.getTableModel. The table is set up when doStuff calls the base panel's
 * initialize.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import ro.ixsanix.promo.gui.PromotiiClientiList;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class ClientCardsPanel extends AbstractListPanel
{
    /**
     * Header labels. Their count also sizes the column class array passed to the model.
     */
    String[] columns = new String[]{Labels.client,Labels.promotie,"Cod start","Cod stop"};
    final PromotiiClientiList owner;
    
    public ClientCardsPanel(final PromotiiClientiList list)
    {
        owner = list;
    }
    
    @Override
    public final void doStuff()
    {
        initialize();
    }

    @Override
    public final ObjectTableModel createTableModel()
    {
        // The model is registered on the owner before it is returned, so the row model and the
        // card delete handler work on this same instance.
        PromotiiClientiList.setTableModel(owner,new ObjectTableModel(columns,ColumnWidths.columnClasses(columns.length),new ClientCardRowModel(this)));
        return PromotiiClientiList.getTableModel(owner);
    }

    @Override
    public final JPanel createBottomPanel()
    {
        JPanel generatePanel = new JPanel(new GridBagLayout());

        
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = gc.CENTER;
        gc.fill = gc.HORIZONTAL;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.gridheight = 1;
        gc.insets = new Insets(2,2,2,2);

        gc.gridx = 0;
        gc.gridy = 0;
        
        JButton generateCards = new JButton("Generare carduri fidelitate");
        generateCards.addActionListener(new GenerateCardsAction(generatePanel));
        generatePanel.add(generateCards,gc);

        return null;
    }

    @Override
    public final Vector loadRows()
    {
        return PromotiiClientiList.getSession(owner).getCards();
    }
}
