/*
 * A product of the menu (table products): its id, code, name, category and price.
 */
package ro.ixsanix.nomenclatura;

public class Product
{
	private int id;
	private int cod;
	private String name;
	private int idCategorie;
	private double price;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getCod()
	{
		return cod;
	}

	public void setCod(int cod)
	{
		this.cod = cod;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getIdCategorie()
	{
		return idCategorie;
	}

	public void setIdCategorie(int idCategorie)
	{
		this.idCategorie = idCategorie;
	}

	public double getPrice()
	{
		return price;
	}

	public void setPrice(double price)
	{
		this.price = price;
	}

	@Override
	public String toString()
	{
		return name;
	}

	// ---- the recipe editor's values: cash-register and section names, free fields, flags, picture ----

	private String numeCasa;
	private String numeSectie;
	private String liber1;
	private String liber2;
	private String note;
	private boolean uzIntern;
	private boolean exportCantar;
	private boolean active = true;
	private int typeId = 1;
	private String pictureFile;

	public String getNumeCasa()
	{
		return numeCasa;
	}

	public void setNumeCasa(String numeCasa)
	{
		this.numeCasa = numeCasa;
	}

	public String getNumeSectie()
	{
		return numeSectie;
	}

	public void setNumeSectie(String numeSectie)
	{
		this.numeSectie = numeSectie;
	}

	public String getLiber1()
	{
		return liber1;
	}

	public void setLiber1(String liber1)
	{
		this.liber1 = liber1;
	}

	public String getLiber2()
	{
		return liber2;
	}

	public void setLiber2(String liber2)
	{
		this.liber2 = liber2;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public boolean isUzIntern()
	{
		return uzIntern;
	}

	public void setUzIntern(boolean uzIntern)
	{
		this.uzIntern = uzIntern;
	}

	public boolean isExportCantar()
	{
		return exportCantar;
	}

	public void setExportCantar(boolean exportCantar)
	{
		this.exportCantar = exportCantar;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	/** The article type (ArticleItem id). */
	public int getTypeId()
	{
		return typeId;
	}

	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}

	/** A picture file chosen for the product and not stored yet, or null. */
	public String getPictureFile()
	{
		return pictureFile;
	}

	public void setPictureFile(String pictureFile)
	{
		this.pictureFile = pictureFile;
	}
}
