/*
 * A line of the analyses report: per referral ticket the payer (code and name), the CAS package,
 * the ticket's series and number, how many analyses it holds and their value, the payer's credit
 * and the payer's web page.
 */
package unnamed;

public final class AnalysisResult
{
	public String payerCode;
	public String payerName;
	public String packageName;
	public String ticketSeries;
	public int score;
	public double quantity;
	public double limit;
	public String website;
}
