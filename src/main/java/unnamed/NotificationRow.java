/*
 * A line of the time-keeping screens. In the entries register: the entry's id, the user's last
 * and first name, the reason and the time. In the time-keeping report: five columns (name, day,
 * entry, exit, remarks).
 */
package unnamed;

public final class NotificationRow
{
	public int id;
	public String lastName;
	public String time;
	public String firstColumn;
	public String fifthColumn;
	private String firstName;
	private String reason;
	private String secondColumn;
	private String thirdColumn;
	private String fourthColumn;

	/** A line of the entries register. */
	public static NotificationRow entry(int id, String lastName, String firstName, String reason, String time)
	{
		NotificationRow row = new NotificationRow();
		row.id = id;
		row.lastName = lastName;
		row.firstName = firstName;
		row.reason = reason;
		row.time = time;
		return row;
	}

	/** A line of the time-keeping report. */
	public static NotificationRow columns(String first, String second, String third, String fourth, String fifth)
	{
		NotificationRow row = new NotificationRow();
		row.firstColumn = first;
		row.secondColumn = second;
		row.thirdColumn = third;
		row.fourthColumn = fourth;
		row.fifthColumn = fifth;
		return row;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getReason()
	{
		return reason;
	}

	public String getSecondColumn()
	{
		return secondColumn;
	}

	public String getThirdColumn()
	{
		return thirdColumn;
	}

	public String getFourthColumn()
	{
		return fourthColumn;
	}
}
