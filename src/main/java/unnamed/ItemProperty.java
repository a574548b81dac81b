/*
 * The attributes a product has per role in the menu JSON (attributesPerProductRole): its prices,
 * whether it is available in that role, its weight modifier.
 */
package unnamed;

public enum ItemProperty
{
	PRICES, AVAILABLE_IN_THIS_ROLE, WEIGHT_MODIFIER
}
