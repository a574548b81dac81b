/*
 * The sale screen's Bilet trimitere button: the referral ticket of the order
 * (ReferralTicketAction, of the clinic screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TicketButtonListener implements ActionListener
{
	private final TableActionsPanel owner;

	TicketButtonListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.ReferralTicketAction" , event , owner);
	}
}
