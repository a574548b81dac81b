/*
 * The kind of a device message (MessageData); a message not yet read is UNDEFIEND.
 */
package unnamed;

public enum MessageType
{
	UNDEFIEND
}
