/*
 * A line of a goods received note (NIR, table nir_lines): the stock received (ingredientId), its
 * barcode, name and unit, the quantity, the purchase price per unit without VAT (ppuc), the sale
 * price per unit with VAT (pvuc), the VAT rubric and rate, the store and its name, and the discount
 * the source states (kept, not applied). compute works
 * out the purchase value, the supplier VAT (unless set) and the sale value. A line split over
 * other stores keeps child lines (childLine) and one correction line that takes their sum out of
 * the parent's store (correctionChildLine), bound to the parent by its running number.
 */
package ro.ixsanix.contabilitate;

public class NirEntryFull
{
	private int id;
	private int idNir;
	private int nrCrt;
	private int ingredientId;
	private String codBare = "";
	private String denumireProdus;
	private String um;
	private int idUm;
	private double cant;
	private double ppuc;
	private double pvuc;
	private double discount;
	private int idTva;
	private double cotaTva;
	private int idMagazie;
	private String magazie;
	private String observatii;
	private int parentNrCrt;
	private boolean childLine;
	private boolean correctionChildLine;
	private double valoareCumparare;
	private double tvaFurnizorTotal;
	private boolean tvaFurnizorSet;
	private double valoareVanzare;

	public NirEntryFull()
	{
	}

	/**
	 * A line of quantity cant at purchase price ppuc (without VAT) and sale price pvuc (with VAT;
	 * not above 0 when not known), VAT rate cotaTva in percent (19), of the stock ingredientId in
	 * the store idMagazie.
	 */
	public NirEntryFull(int id , int idNir , int ingredientId , String denumireProdus , String um , double cant , double ppuc , double pvuc ,
			double adaos , double pretVanzare , double discount , int idUm , double cotaTva , int idMagazie , String magazie , int idTva ,
			String observatii)
	{
		this.id = id;
		this.idNir = idNir;
		this.ingredientId = ingredientId;
		this.denumireProdus = denumireProdus;
		this.um = um;
		this.cant = cant;
		this.ppuc = ppuc;
		this.pvuc = pretVanzare > 0 ? pretVanzare : pvuc;
		this.discount = discount;
		this.idUm = idUm;
		this.cotaTva = cotaTva;
		this.idMagazie = idMagazie;
		this.magazie = magazie;
		this.idTva = idTva;
		this.observatii = observatii;
	}

	/**
	 * A line read from a supplier's file (price before quantity) for the invoice of that series and
	 * number (kept as its note); its store is set where the line is received.
	 */
	public NirEntryFull(int id , int idNir , int ingredientId , String denumireProdus , String um , double ppuc , double cant , double pvuc ,
			double adaos , double pretVanzare , double discount , int idUm , double cotaTva , String series , String number , int idTva , String observatii)
	{
		this(id , idNir , ingredientId , denumireProdus , um , cant , ppuc , pvuc , adaos , pretVanzare , discount , idUm , cotaTva , 0 , null , idTva ,
				(series == null ? "" : series + " ") + (number == null ? "" : number) + observatii);
	}

	/** The purchase value, the supplier VAT at the line's rate (unless set) and the sale value. */
	public void compute()
	{
		valoareCumparare = round(cant * ppuc);
		if (!tvaFurnizorSet)
		{
			tvaFurnizorTotal = round(valoareCumparare * cotaTva / 100.0);
		}
		valoareVanzare = round(cant * Math.max(pvuc , 0));
	}

	private static double round(double value)
	{
		return Math.round(value * 100.0) / 100.0;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getIdNir()
	{
		return idNir;
	}

	public void setIdNir(int idNir)
	{
		this.idNir = idNir;
	}

	public int getNrCrt()
	{
		return nrCrt;
	}

	public void setNrCrt(int nrCrt)
	{
		this.nrCrt = nrCrt;
	}

	/** The running number that binds child lines to their parent. */
	public int getNrCrtInternal()
	{
		return nrCrt;
	}

	public int getIngredientId()
	{
		return ingredientId;
	}

	public void setIngredientId(int ingredientId)
	{
		this.ingredientId = ingredientId;
	}

	public String getCodBare()
	{
		return codBare;
	}

	public void setCodBare(String codBare)
	{
		this.codBare = codBare;
	}

	public String getDenumireProdus()
	{
		return denumireProdus;
	}

	public void setDenumireProdus(String denumireProdus)
	{
		this.denumireProdus = denumireProdus;
	}

	public String getUm()
	{
		return um;
	}

	public int getIdUm()
	{
		return idUm;
	}

	public double getCant()
	{
		return cant;
	}

	public void setCant(double cant)
	{
		this.cant = cant;
	}

	public double getPpuc()
	{
		return ppuc;
	}

	public void setPpuc(double ppuc)
	{
		this.ppuc = ppuc;
	}

	public double getPvuc()
	{
		return pvuc;
	}

	public void setPvuc(double pvuc)
	{
		this.pvuc = pvuc;
	}

	public int getIdTva()
	{
		return idTva;
	}

	/** The VAT rubric and its rate (percent); the supplier VAT is worked out again. */
	public void setTva(int idTva , double cotaTva)
	{
		this.idTva = idTva;
		this.cotaTva = cotaTva;
		tvaFurnizorSet = false;
	}

	public double getCotaTva()
	{
		return cotaTva;
	}

	public int getIdMagazie()
	{
		return idMagazie;
	}

	public void setIdMagazie(int idMagazie)
	{
		this.idMagazie = idMagazie;
	}

	public String getMagazie()
	{
		return magazie;
	}

	public void setMagazie(String magazie)
	{
		this.magazie = magazie;
	}

	public int getParentNrCrt()
	{
		return parentNrCrt;
	}

	public void setParentNrCrt(int parentNrCrt)
	{
		this.parentNrCrt = parentNrCrt;
	}

	public boolean isChildLine()
	{
		return childLine;
	}

	public void setChildLine(boolean childLine)
	{
		this.childLine = childLine;
	}

	public boolean isCorrectionChildLine()
	{
		return correctionChildLine;
	}

	public void setCorrectionChildLine(boolean correctionChildLine)
	{
		this.correctionChildLine = correctionChildLine;
	}

	public double getValoareCumparare()
	{
		return valoareCumparare;
	}

	public double getTvaFurnizorTotal()
	{
		return tvaFurnizorTotal;
	}

	/** The supplier VAT as the invoice states it (kept by compute). */
	public void setTvaFurnizorTotal(double tvaFurnizorTotal)
	{
		this.tvaFurnizorTotal = round(tvaFurnizorTotal);
		tvaFurnizorSet = true;
	}

	public double getValoareVanzare()
	{
		return valoareVanzare;
	}

	public String getObservatii()
	{
		return observatii;
	}
}
