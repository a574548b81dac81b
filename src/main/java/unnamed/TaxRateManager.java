/*
 * The VAT rates (table taxes), read once and kept.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class TaxRateManager
{
	private static TaxRateManager instance;

	private final Vector<TaxRecord> rates = new Vector<TaxRecord>();

	public static synchronized TaxRateManager getInstance()
	{
		if (instance == null)
		{
			instance = new TaxRateManager();
			instance.load(DatabaseSession.getInstance());
		}
		return instance;
	}

	private void load(DbConnection connection)
	{
		try (PreparedStatement statement = connection.prepare("select id, name, rate from taxes order by id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				TaxRecord tax = new TaxRecord();
				tax.id = rs.getInt("id");
				tax.name = rs.getString("name");
				tax.rate = rs.getDouble("rate");
				rates.add(tax);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The rate with this id, or null. */
	public TaxRecord getTax(int id)
	{
		for (TaxRecord tax : rates)
		{
			if (tax.id == id)
			{
				return tax;
			}
		}
		return null;
	}

	/** The VAT rubrics (the rates as RubricRecord, with their ratio), in id order. */
	public java.util.List getRates()
	{
		Vector<RubricRecord> rubrics = new Vector<RubricRecord>();
		for (TaxRecord tax : rates)
		{
			RubricRecord rubric = new RubricRecord();
			rubric.id = tax.id;
			rubric.name = tax.name;
			rubric.rate = tax.rate;
			rubric.vatRate = MathUtils.toRatio(tax.rate);
			rubrics.add(rubric);
		}
		return rubrics;
	}

	/** The VAT rate of this ratio (0.19 finds the rate of 19), or null when there is none. */
	public TaxRecord findRate(double ratio)
	{
		for (TaxRecord tax : rates)
		{
			if (Math.abs(MathUtils.toRatio(tax.rate) - ratio) < 0.000001)
			{
				return tax;
			}
		}
		return null;
	}
}
