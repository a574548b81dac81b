/*
 * A doctor's function (table medic_functions): id and name.
 */
package unnamed;

public class Functie
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
