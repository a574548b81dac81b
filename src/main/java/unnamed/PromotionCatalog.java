/*
 * The sections, categories and products a promotion's targets are picked from (the nomenclature
 * as it was when the catalog was made): the categories of a section, the products of a category
 * and the names the targets list shows.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

public final class PromotionCatalog
{
	private final Vector<ItemRecord> sections = new Vector<ItemRecord>();
	private final Vector<CategoryRecord> categories = new Vector<CategoryRecord>();
	private final Vector<Product> products = new Vector<Product>();

	public PromotionCatalog()
	{
		sections.addAll(NomenclatureService.getInstance().loadItems(1));
		categories.addAll(NomenclatureService.getInstance().getCategories());
		products.addAll(ComparatorUtil.getInstance().getProducts());
	}

	public Vector<ItemRecord> getSections()
	{
		return new Vector<ItemRecord>(sections);
	}

	public Vector<CategoryRecord> getCategoriesForSection(int sectionId)
	{
		Vector<CategoryRecord> found = new Vector<CategoryRecord>();
		for (CategoryRecord category : categories)
		{
			if (category.sectionId == sectionId)
			{
				found.add(category);
			}
		}
		return found;
	}

	public Vector<Product> getProductsForCategory(CategoryRecord category)
	{
		Vector<Product> found = new Vector<Product>();
		for (Product product : products)
		{
			if (product.getIdCategorie() == category.id)
			{
				found.add(product);
			}
		}
		return found;
	}

	/** The section of this id; one no longer there shows as "?". */
	public ItemRecord getSection(Integer id)
	{
		for (ItemRecord section : sections)
		{
			if (section.id == id.intValue())
			{
				return section;
			}
		}
		ItemRecord missing = new ItemRecord();
		missing.id = id.intValue();
		missing.name = "?";
		return missing;
	}

	/** The category of this id; one no longer there shows as "?". */
	public CategoryRecord getCategory(int id)
	{
		for (CategoryRecord category : categories)
		{
			if (category.id == id)
			{
				return category;
			}
		}
		CategoryRecord missing = new CategoryRecord();
		missing.id = id;
		missing.name = "?";
		return missing;
	}

	public String getProductName(int id)
	{
		for (Product product : products)
		{
			if (product.getId() == id)
			{
				return product.getName();
			}
		}
		return "?";
	}
}
