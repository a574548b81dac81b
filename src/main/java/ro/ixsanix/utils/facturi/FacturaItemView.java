/*
 * A line of an issued document as the invoice editor shows it: the product (name and a second
 * line of details), unit, quantity, warehouse, unit price without and with VAT, VAT rate (percent)
 * and discount (percent). The value is the quantity at the discounted price without VAT, the VAT
 * amount that value at the rate, both rounded to 2 decimals.
 */
package ro.ixsanix.utils.facturi;

public class FacturaItemView
{
	public int productId;
	public String produs = "";
	public String produsLine2 = "";
	public String um = "";
	public double cantitate;
	public int idMagazie;
	public String magazie = "";
	public double ppuFaraTva;
	public double ppuCuTva;
	public double cotaTva;
	public double discount;

	public String getProdus()
	{
		return produs;
	}

	public String getProdusLine2Full()
	{
		return produsLine2 == null ? "" : produsLine2;
	}

	public String getUm()
	{
		return um;
	}

	public double getCantitate()
	{
		return cantitate;
	}

	public String getMagazie()
	{
		return magazie;
	}

	public double getPpuFaraTva()
	{
		return ppuFaraTva;
	}

	public double getValoare()
	{
		return Math.round(cantitate * ppuFaraTva * (1 - discount / 100) * 100) / 100.0;
	}

	public double getValoareTva()
	{
		return Math.round(getValoare() * cotaTva) / 100.0;
	}
}
