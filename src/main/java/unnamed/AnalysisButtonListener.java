/*
 * The sale screen's Analize button: analyses chosen are added to the order (ChooseAnalysesAction,
 * of the clinic screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class AnalysisButtonListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	AnalysisButtonListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.ChooseAnalysesAction" , event , owner , panel);
	}
}
