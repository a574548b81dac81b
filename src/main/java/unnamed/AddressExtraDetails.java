/*
 * A store (magazie, table stores): id and name; as a location of the simple stocks it also carries
 * the location id and the quantity a new stock gets there. Two stores are equal when their ids are,
 * so a store read again is found in a combo.
 */
package unnamed;

public class AddressExtraDetails
{
	public int id;
	public String name;
	public int locationId;
	public double quantity;

	@Override
	public boolean equals(Object other)
	{
		return other instanceof AddressExtraDetails && ((AddressExtraDetails) other).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return name;
	}

	/** As the header of a received document: the store's name, the document's series and number. */
	public String warehouse;
	public String series;
	public String number;
}
