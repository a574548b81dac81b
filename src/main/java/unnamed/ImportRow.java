/*
 * Holds one imported row: year, month, series, number and a double value.
 */
package unnamed;

public final class ImportRow {
	public int year;
	public int month;
	public String series;
	public String number;
	public double value;
}
