/*
 * Button handler that passes each action to AddProductiePanel.addProductLine for the panel given
 * at construction; the event itself is not read.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class AddProductieActionListener implements ActionListener
{
    private AddProductiePanel panel;

    public AddProductieActionListener(AddProductiePanel panel)
    {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent ev)
    {
        AddProductiePanel.addProductLine(panel);
    }
}
