/*
 * The VAT rubrics (table taxes) by id, for the NIR lines.
 */
package unnamed;

public final class RubricDirectory
{
	private static RubricDirectory instance;

	public static synchronized RubricDirectory getInstance()
	{
		if (instance == null)
		{
			instance = new RubricDirectory();
		}
		return instance;
	}

	/** The rubric with this id; the first one when there is no such rubric. */
	public RubricRecord findById(int id)
	{
		java.util.List rates = TaxRateManager.getInstance().getRates();
		for (Object rate : rates)
		{
			if (((RubricRecord) rate).id == id)
			{
				return (RubricRecord) rate;
			}
		}
		return (RubricRecord) rates.get(0);
	}
}
