/*
 * A step of a dish in the menu JSON: the department (idDeparment) and the product (idProduct).
 */
package unnamed;

public final class IntegerPairHolder
{
	public Integer first;
	public Integer second;
}
