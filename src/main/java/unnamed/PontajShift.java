/*
 * One shift of a time-keeping rule: start and stop (only the time of day counts) and its type
 * (1 Monday to Friday, 2 the weekend).
 */
package unnamed;

import java.sql.Timestamp;

public final class PontajShift
{
	public Timestamp start;
	public Timestamp stop;
	public int type;
}
