/*
 * An account a supplier document is recorded to: a supplier's account (id: the supplier's client
 * id, name: its name and analytic account).
 */
package unnamed;

public class PaymentAccount
{
	public int id;
	public String name;

	@Override
	public boolean equals(Object other)
	{
		return other instanceof PaymentAccount && ((PaymentAccount) other).id == id;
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
}
