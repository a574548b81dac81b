/*
 * A delegate of a company client (table delegates): the person who takes the goods, named with
 * the identity card on the documents issued to that client.
 */
package ro.ixsanix.facturi;

public class Delegat
{
	public int id;
	public int idPersJuridica;
	public String nume = "";
	public String prenume = "";
	public String cnp = "";
	public String serie = "";
	public String numar = "";
	public String sectia = "";

	@Override
	public String toString()
	{
		return (nume + " " + prenume).trim();
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Delegat && ((Delegat) other).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}
}
