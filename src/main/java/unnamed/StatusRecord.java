/*
 * A row with a status (2 in work, 3 done, anything else waiting), as StatusCellRenderer colors it.
 */
package unnamed;

public class StatusRecord
{
	public int status;
}
