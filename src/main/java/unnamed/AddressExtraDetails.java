/*
 * A store (magazie, table stores): id and name; as a location of the simple stocks it also carries
 * the location id and the quantity a new stock gets there.
 */
package unnamed;

public class AddressExtraDetails
{
	public int id;
	public String name;
	public int locationId;
	public double quantity;

	@Override
	public String toString()
	{
		return name;
	}
}
