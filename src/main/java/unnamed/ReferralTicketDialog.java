/*
 * The referral ticket form ("Bilet trimitere") as the sale screen's ticket action opens it: the
 * TicketFormPanel, prefilled by the action when the order already has a ticket.
 */
package unnamed;

public final class ReferralTicketDialog extends TicketFormPanel
{
	/** After a save: the next form reads the diagnoses (and the other kept lists) again. */
	public static void reset()
	{
		DataService.getInstance().database.getCache().invalidate();
	}
}
