/*
 * A doctor as the percentages screen chooses it: its id.
 */
package unnamed;

public class ProcentItem
{
	public int id;
}
