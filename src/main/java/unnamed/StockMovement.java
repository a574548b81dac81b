/*
 * Holds one stock movement in public fields. getFormattedDate renders the date with
 * Formatters.DATE_FORMAT_RO.
 */
package unnamed;

import java.sql.Timestamp;

import ro.prinezo.utils.noarch.Formatters;

public final class StockMovement {
	public int id;
	public int index;
	public int page;
	/**
	 * The date is package-private, so only code in this package can set it. It must be set before
	 * getFormattedDate is used.
	 */
	Timestamp date;
	public String	type;
	public int number;
	public String	reference;
	public boolean closed;
	public double 	price;
	public double	cost;
	public double	total;
	public double	discount;
	public boolean	cancelled;
	public String note;
	public boolean printed;
	public int quantity;

	public String getFormattedDate() {
		return Formatters.DATE_FORMAT_RO.format(this.date);
	}
}
