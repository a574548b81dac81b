/*
 * An order of a patient as the patient's sheet lists it: the order's id (ticketId: its referral
 * ticket and its notes are found by it) and its date.
 */
package unnamed;

import java.sql.Timestamp;

public final class TicketRecord
{
	public int ticketId;
	public Timestamp date;
}
