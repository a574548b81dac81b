/*
 * A rights group (table user_groups: e.g. group_bo_users), as the users screen offers it; a null
 * name stands for every group.
 */
package unnamed;

public final class UserGroup
{
	public final String name;
	public final String label;

	public UserGroup(String name , String label)
	{
		this.name = name;
		this.label = label;
	}

	@Override
	public String toString()
	{
		return label;
	}
}
