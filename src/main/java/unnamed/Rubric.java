/*
 * An expense (kind C) or revenue (kind V) type with its account (table rubrics).
 */
package unnamed;

public final class Rubric
{
	public int id;
	public String name;
	public String account;

	@Override
	public String toString()
	{
		return account.length() == 0 ? name : name + " (" + account + ")";
	}
}
