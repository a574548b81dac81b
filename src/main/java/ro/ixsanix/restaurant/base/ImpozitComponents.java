/*
 * The parts of a tax amount: contributions, the tax itself and the total discount
 * (ImpozitComponentsAdapter writes them as their JSON names).
 */
package ro.ixsanix.restaurant.base;

public enum ImpozitComponents
{
	CONTRIBUTII, IMPOZIT, TOTAL_DISCOUNT
}
