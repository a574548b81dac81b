/*
 * Holds a series and number with diagnostic and issue details. toString names the series, number
 * and diagnostic.
 */
package unnamed;

public final class SeriesNumber {
	public int id;
	public int index;
	public int count;
	public String series;
	public String number;
	public String diagnostic;
	public int flags;
	public String issuer;
	public String issueDate;
	public String notes;
	@Override public final String toString() {
		return "Serie : " + this.series + ", numar : " + this.number + ", diagnostic: " + this.diagnostic;
	}
}
