/*
 * How far the kitchen is with a section's products of an order: all ready, all in work, some not
 * started, some not yet seen (SectionColorRenderer colors a section's row by it).
 */
package unnamed;

public enum SectionLevel
{
	PRODUSE_NEVAZUTE(0), PRODUSE_NEINCEPUTE(1), ALL_PROCESSING(2), ALL_GATA(3);

	public final int level;

	SectionLevel(int level)
	{
		this.level = level;
	}
}
