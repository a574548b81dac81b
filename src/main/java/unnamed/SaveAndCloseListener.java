/*
 * Ends editing on the panel through finishEditing, then disposes the parent dialog if there is
 * one, without calling saveFactura or saveComanda itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class SaveAndCloseListener implements ActionListener
{
    private AddFacturaPanel panel;

	public SaveAndCloseListener(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0)
    {
		AddFacturaPanel.finishEditing(panel);
		if (AddFacturaPanel.getParentDialog(panel) != null) AddFacturaPanel.getParentDialog(panel).dispose();
	}
}
