/*
 * A user's role (table user_roles), as the users screen offers it in its combos; id -1 stands for
 * every role.
 */
package unnamed;

public final class UserRole
{
	public final int id;
	public final String name;

	public UserRole(int id , String name)
	{
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
