/*
 * The back button (Labels.inapoi) of an add/edit screen: calls the screen's onBack.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class BackActionListener implements ActionListener
{
    private final AbstractAddEditPanel panel;

    public BackActionListener(AbstractAddEditPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        panel.onBack();
    }
}
