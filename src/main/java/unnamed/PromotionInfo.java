/*
 * A promotion found by its code (a fidelity card names its client), or a row of a promotions
 * import: client and promotion, by id or by name, the value and the minimum grade.
 */
package unnamed;

public final class PromotionInfo
{
	public int clientId;
	public int promotionId;
	public String clientName;
	public String promotionName;
	public String value;
	public String minimumGrade;
}
