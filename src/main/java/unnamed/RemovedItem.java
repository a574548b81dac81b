/*
 * An ingredient (stock item) taken out of an order line: stock id and name.
 */
package unnamed;

public class RemovedItem
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return "fara " + name;
	}
}
