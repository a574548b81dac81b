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

	public FacturaItemView()
	{
	}

	/**
	 * A line read from an imported file: the product (its id, name and unit), the quantity at the
	 * unit price without VAT, the VAT rate as a ratio (0.19), the store (idMagazie, -1: none) and a
	 * second line of details. The file's value, VAT and gross figures, the document's series and
	 * number and the other record ids are not kept: the line's value and VAT follow from its
	 * quantity, price and rate.
	 */
	public FacturaItemView(int id , double price , String series , int productId , String number , double quantity , String name , String unit ,
			double value , double vat , double grossQuantity , double gross , double vatRate , int idMagazie , int idInvoice , int idOrder , int idLine ,
			int idNir , String details)
	{
		this.productId = productId;
		this.produs = name;
		this.um = unit;
		this.cantitate = quantity;
		this.ppuFaraTva = price;
		this.cotaTva = Math.round(vatRate * 10000) / 100.0;
		this.ppuCuTva = Math.round(price * (100 + cotaTva)) / 100.0;
		this.idMagazie = idMagazie;
		this.produsLine2 = details;
	}
}
