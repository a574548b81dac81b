/*
 * A message posted on a channel (table messaging), as MessengerDao reads it.
 */
package unnamed;

public final class Message
{
	public int id;
	public String channel;
	public String text;
}
