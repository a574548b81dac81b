/*
 * The sale screen's Tipareste foaie lucru item: the patient's work sheet (PrintListAction, of the
 * clinic screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class WorkSheetMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	WorkSheetMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.PrintListAction" , event , owner , panel);
	}
}
