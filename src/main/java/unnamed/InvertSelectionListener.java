/*
 * The kitchen's action list, De/Select: every row is selected, or none again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvertSelectionListener implements ActionListener
{
	private final WaiterActionsPanel panel;

	InvertSelectionListener(WaiterActionsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.selected = !panel.selected;
		panel.applySelectionToRows();
		WaiterSelection.show(panel);
	}
}
