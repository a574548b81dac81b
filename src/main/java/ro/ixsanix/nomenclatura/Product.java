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
}
