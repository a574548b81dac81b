/*
 * The statuses of an order line on a kitchen display, each with the status the order lines keep
 * in the database (new, started, finished, served).
 */
package ro.prinezo.android.kitchendroid;

public enum KitchenDroidStatus
{
	NEW("new"),
	STARTED("started"),
	FINISHED("finished"),
	DELIVERED("served");

	public final String dbValue;

	KitchenDroidStatus(String dbValue)
	{
		this.dbValue = dbValue;
	}

	/** The status of this database value, or null. */
	public static KitchenDroidStatus fromDb(String value)
	{
		for (KitchenDroidStatus status : values())
		{
			if (status.dbValue.equals(value))
			{
				return status;
			}
		}
		return null;
	}
}
