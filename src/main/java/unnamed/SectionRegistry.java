/*
 * The menu sections (table sections) as the PDA server takes them: all of them (a new list each
 * time, which the caller may change) or the one with a given id.
 */
package unnamed;

import java.util.Vector;

public final class SectionRegistry
{
	private static final SectionRegistry instance = new SectionRegistry();

	public static SectionRegistry instance()
	{
		return instance;
	}

	private SectionRegistry()
	{
	}

	/** The sections, by name; kind 1 is the sale sections, which all sections are. */
	public Vector getSections(int kind)
	{
		return NomenclatureService.getInstance().loadItems(kind);
	}

	/** The section whose id is this text, or null. */
	public ItemRecord getSection(String id)
	{
		for (Object section : getSections(1))
		{
			if (String.valueOf(((ItemRecord) section).id).equals(id.trim()))
			{
				return (ItemRecord) section;
			}
		}
		return null;
	}
}
