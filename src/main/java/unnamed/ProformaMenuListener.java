/*
 * The sale screen's Proforma item: prints the order's note (PrintOrderAction); the order is then
 * at payment.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProformaMenuListener implements ActionListener
{
	private final TableActionsPanel owner;

	ProformaMenuListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new PrintOrderAction(owner).actionPerformed(event);
		owner.refresh();
	}
}
