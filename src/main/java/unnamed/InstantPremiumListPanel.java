/*
 * Shows the instant premiums from the owner panel's session in a read-only three-column table of
 * name, value and number of days, with no bottom panel.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.promo.gui.PremiiInstantPanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class InstantPremiumListPanel extends AbstractListPanel
{
    final PremiiInstantPanel owner;
    String[] columns = new String[]{"Premiu",Labels.valoare,"Numar zile"};
    
    public InstantPremiumListPanel(final PremiiInstantPanel panel)
    {
        owner = panel;
    }
    
    @Override
    public final void doStuff()
    {
        initialize();
    }

    @Override
    public final ObjectTableModel createTableModel()
    {
        // The model is stored on the owner first and the owner's reference is returned, so the add
        // and delete handlers reset the data of this same instance.
        PremiiInstantPanel.setTableModel(owner, new ObjectTableModel(columns, ColumnWidths.columnClasses(columns.length), new PremiumRowModel()));
        return PremiiInstantPanel.getTableModel(owner);
    }

    @Override
    public final JPanel createBottomPanel()
    {
        return null;
    }

    @Override
    public final Vector loadRows()
    {
        return PremiiInstantPanel.getSession(owner).getPremiums();
    }
}
