/*
 * A unit of measure as the importers show it: id, symbol and abbreviation (the unit's name).
 */
package unnamed;

public final class MeasureUnit
{
	public int id;
	public String symbol;
	public String abbreviation;
}
