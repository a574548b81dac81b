/*
 * A user of the program (waiter, cashier, administrator): id, name and the login code.
 */
package unnamed;

public final class Agent
{
	public int id;
	public String name;
	public String value;

	@Override
	public String toString()
	{
		return name;
	}

	/** The card code, the role (table user_roles) and whether the user may log in. */
	public String cardCode;
	public int role;
	public boolean active = true;
}
