/*
 * An order's panel (TableOrderPanel), Zoom +/-: the panel is shown alone on its screen, or with
 * the others again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ZoomButtonListener implements ActionListener
{
	private final OrderActionsListPanel panel;

	ZoomButtonListener(OrderActionsListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.owner.zoomed = !panel.owner.zoomed;
		panel.owner.mainInterface.zoom(panel.owner);
	}
}
