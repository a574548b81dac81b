/*
 * The kitchen action list's Mare/Mic button: the list is shown alone on its screen, or with the others
 * again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WaiterZoomListener implements ActionListener
{
	private final WaiterActionsPanel panel;

	WaiterZoomListener(WaiterActionsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if ("Mare".equals(panel.zoom.getText()))
		{
			panel.minimize();
		}
		else
		{
			panel.maximize();
		}
	}
}
