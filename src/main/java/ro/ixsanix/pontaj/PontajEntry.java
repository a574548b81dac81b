/*
 * One clock-in ('I') or clock-out ('E') of a user, with its moment and reason.
 */
package ro.ixsanix.pontaj;

import java.sql.Timestamp;

public final class PontajEntry
{
	public int id;
	public int agentId;
	public String name;
	public char kind;
	public Timestamp moment;
	public String reason;
}
