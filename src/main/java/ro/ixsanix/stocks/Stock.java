/*
 * A stock item (table stocks): id, name and unit of measure.
 */
package ro.ixsanix.stocks;

public class Stock extends PowerSearchStock
{
	private int id;
	private String label;
	private int idUnit;

	public Stock(int id , String label , int idUnit)
	{
		this.id = id;
		this.label = label;
		this.idUnit = idUnit;
	}

	public int getId()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public int getIdUnit()
	{
		return idUnit;
	}

	@Override
	public String toString()
	{
		return label;
	}
}
