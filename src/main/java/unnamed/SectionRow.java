/*
 * A row of the sections-to-stores grid: the section (id, code, label), the stores ticked for it
 * (products) and the store its stock is taken from (warehouseId, the first ticked one, 0 for none).
 */
package unnamed;

import java.util.Vector;

public class SectionRow
{
	public int id;
	public String code;
	public String label;
	public int warehouseId;
	public Vector products = new Vector();

	/** Whether the store whose id is this key is ticked for the section. */
	public Boolean getValue(String key)
	{
		for (Object store : products)
		{
			if (String.valueOf(((AddressExtraDetails) store).id).equals(key))
			{
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/** The kitchen's progress with the section's products (a SectionLevel's level). */
	public int level;
}
