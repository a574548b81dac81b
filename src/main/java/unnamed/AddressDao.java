/*
 * Addresses as the documents print them: the label of a warehouse (its id and name).
 */
package unnamed;

public final class AddressDao
{
	private AddressDao()
	{
	}

	public static String buildLabel(AddressExtraDetails store)
	{
		return store.id + " - " + store.name;
	}
}
