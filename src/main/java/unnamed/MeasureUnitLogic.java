/*
 * Finds the units of measure (table units, through UnitLogic) by id or by name (ignoring case and
 * outer spaces) for the importers.
 */
package unnamed;

public final class MeasureUnitLogic
{
	private static MeasureUnitLogic instance;

	public static synchronized MeasureUnitLogic getInstance()
	{
		if (instance == null)
		{
			instance = new MeasureUnitLogic();
		}
		return instance;
	}

	private static MeasureUnit of(UnitRecord unit)
	{
		if (unit == null)
		{
			return null;
		}
		MeasureUnit measureUnit = new MeasureUnit();
		measureUnit.id = unit.id;
		measureUnit.symbol = unit.name;
		measureUnit.abbreviation = unit.name;
		return measureUnit;
	}

	public MeasureUnit findUnitById(Integer id)
	{
		return of(UnitLogic.getInstance().getUnit(id));
	}

	public MeasureUnit findUnitByName(String name)
	{
		for (Object unit : UnitLogic.getInstance().getUnits())
		{
			if (name != null && ((UnitRecord) unit).name.trim().equalsIgnoreCase(name.trim()))
			{
				return of((UnitRecord) unit);
			}
		}
		return null;
	}
}
