/*
 * The units of measure by name for the stock sheet imports: find takes the name as written,
 * findId also a name that differs in case, spaces or a final dot ("Buc." for "buc"); -1 when
 * there is none.
 */
package unnamed;

public final class UnitCatalog
{
	private static UnitCatalog instance;

	public static synchronized UnitCatalog getInstance()
	{
		if (instance == null)
		{
			instance = new UnitCatalog();
		}
		return instance;
	}

	public UnitEntry find(String name)
	{
		for (Object item : UnitLogic.getInstance().getUnits())
		{
			UnitRecord unit = (UnitRecord) item;
			if (unit.name.equals(name))
			{
				UnitEntry entry = new UnitEntry();
				entry.id = unit.id;
				entry.name = unit.name;
				return entry;
			}
		}
		return null;
	}

	public int findId(String name)
	{
		String wanted = plain(name);
		for (Object item : UnitLogic.getInstance().getUnits())
		{
			UnitRecord unit = (UnitRecord) item;
			if (plain(unit.name).equals(wanted))
			{
				return unit.id;
			}
		}
		return -1;
	}

	private static String plain(String name)
	{
		String text = name == null ? "" : name.trim().toLowerCase();
		return text.endsWith(".") ? text.substring(0 , text.length() - 1).trim() : text;
	}
}
