/*
 * Mouse listener for the production item table. After confirmation, a double press on a row
 * removes that row through AddProductiePanel.removeItem. All other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class ProductieRowDoubleClickListener implements MouseListener
{
    private JPanel parentPanel;
    private AddProductiePanel addPanel;

    public ProductieRowDoubleClickListener(AddProductiePanel addPanel, JPanel parentPanel)
    {
        this.addPanel = addPanel;
        this.parentPanel = parentPanel;
    }

    public final void mouseExited(MouseEvent ev)
    {
    }

    public final void mouseEntered(MouseEvent ev)
    {
    }

    public final void mouseClicked(MouseEvent mouseevent1)
    {
    }

    public final void mouseReleased(MouseEvent mouseevent1)
    {
    }

    public final void mousePressed(MouseEvent mouseevent)
    {
        JTable table;
        int i;

        // The event source is cast to JTable, so this listener must only be attached to a table.
        table = (JTable) mouseevent.getSource();
        i = table.rowAtPoint(mouseevent.getPoint());

        // rowAtPoint gives -1 for a press below the last row. The checks short-circuit, so the
        // dialog only appears for the second press of a double-click on a real row.
        if (i != -1 && mouseevent.getClickCount() == 2 && Dialogs.confirm(this.parentPanel, "Doriti sa stergeti aceasta inregistrare", Labels.confirmare))
        {
            AddProductiePanel.removeItem(this.addPanel, i);
        }
    }
}
