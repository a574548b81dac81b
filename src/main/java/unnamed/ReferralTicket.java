/*
 * A referral ticket (table referral_tickets) as the patient's sheet shows it: series, number,
 * diagnosis, payer, and the content of the scan uploaded with it (null without one).
 */
package unnamed;

public final class ReferralTicket
{
	public int id;
	public String series;
	public String number;
	public String diagnosticCode;
	public String diagnostic;
	public String payer;
	public byte[] content;

	@Override
	public String toString()
	{
		return "Serie : " + series + ", numar : " + number + ", diagnostic: " + diagnosticCode + " " + diagnostic + ", platitor: " + payer;
	}
}
