/*
 * The "Valori initiale" button of an add/edit screen: calls the screen's onReset.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class ResetActionListener implements ActionListener
{
    private final AbstractAddEditPanel panel;

    public ResetActionListener(AbstractAddEditPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        panel.onReset();
    }
}
