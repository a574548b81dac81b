/*
 * A contract as the turnstile readers see it: the contract, its name (the type's), the name of
 * its status and the sessions already used.
 */
package unnamed;

public final class Subscription extends ContractEntry
{
	public String name;
	public String statusName;
	public int sessionsUsed;
}
