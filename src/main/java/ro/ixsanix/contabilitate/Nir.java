/*
 * A goods received note (table nirs): its number and date, the store, the supplier invoice it
 * receives, its kind, and its totals at purchase price (value, VAT, total) and at sale price.
 */
package ro.ixsanix.contabilitate;

import java.sql.Timestamp;

public class Nir
{
	public int id;
	public int number;
	public Timestamp dateadd;
	public int storeId;
	public int facturaId;
	public int kind;
	public double value;
	public double vat;
	public double total;
	public double saleValue;

	public int getId()
	{
		return id;
	}

	public Timestamp getDateadd()
	{
		return dateadd;
	}
}
