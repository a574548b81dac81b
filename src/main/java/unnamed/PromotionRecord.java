/*
 * A promotion found by its name (PromotionsImpl.findByName): its id and name.
 */
package unnamed;

public class PromotionRecord
{
	public int id;
	public String name;
}
