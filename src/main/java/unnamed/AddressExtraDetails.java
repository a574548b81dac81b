/*
 * A store (magazie, table stores): id and name.
 */
package unnamed;

public class AddressExtraDetails
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
