/*
 * Holds one partner's name and the six amounts shown in the partner situation table and sheet.
 */
package unnamed;

public final class PartnerSituationRow
{
    public double openingBalance;
    public double debit;
    public double credit;
    public double closingBalance;
    public double debitTurnover;
    public double creditTurnover;
    public String partnerName;
}
