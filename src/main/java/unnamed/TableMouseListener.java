/*
 * Mouse listener of a list screen's table: a double click on a row hands that row's object to the
 * screen's ListAction. Clicks outside the rows, or with no action set, do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class TableMouseListener extends MouseAdapter
{
    private final AbstractListPanel panel;

    public TableMouseListener(AbstractListPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e)
    {
        if (e.getClickCount() != 2 || panel.action == null)
        {
            return;
        }
        int viewRow = panel.table.rowAtPoint(e.getPoint());
        if (viewRow < 0)
        {
            return;
        }
        int row = panel.table.convertRowIndexToModel(viewRow);
        panel.action.rowChosen(panel.tm.getRow(row));
    }
}
