/*
 * A stock as the searchable stock combos show it: its id and label.
 */
package ro.ixsanix.stocks;

public abstract class PowerSearchStock
{
	public abstract int getId();

	public abstract String getLabel();
}
