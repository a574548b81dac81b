/*
 * The save button of an add/edit screen (Labels.adauga, or Labels.salveaza when a record is
 * selected): calls the screen's onSave.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.gui.table.AbstractAddEditPanel;

public final class SaveActionListener implements ActionListener
{
    private final AbstractAddEditPanel panel;

    public SaveActionListener(AbstractAddEditPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        panel.onSave();
    }
}
