/*
 * A global event as read back: its topic, what it records, when, and its data (JSON text, or null).
 */
package ro.ixsanix.restaurant.base.globalevents;

import java.sql.Timestamp;

public final class GlobalEventResultItem
{
	public int id;
	public String topic;
	public String operationType;
	public Timestamp createdAt;
	public String payload;
	public String result;
}
