/*
 * A client card range of a promotion (table promotion_cards): the codes from startCode to stopCode
 * give the promotion, and the client when one is named (clientId 0 and clientName null otherwise).
 */
package unnamed;

public class PromoCard
{
	public int id;
	public int clientId;
	public int promotionId;
	public String clientName;
	public String promotionName;
	public String startCode;
	public String stopCode;
}
