/*
 * The sale screen's Fidelitate item: a fidelity card or a promotion code gives the order its
 * promotion (PromotionAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class FidelityMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	FidelityMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new PromotionAction(owner , panel).actionPerformed(event);
	}
}
