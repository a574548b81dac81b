/*
 * A serving order (table ordine_servire) as a button of the serving order dialog: id and label.
 */
package unnamed;

public class ServeTable
{
	public int id;
	public String label;

	@Override
	public String toString()
	{
		return label;
	}
}
