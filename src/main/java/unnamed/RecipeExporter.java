/*
 * The recipes as files and text: the export files (temp/retete_<date time>.csv, or the options'
 * folder: "Categorie;Cod;Denumire;Pret;Ingredient;Cantitate;UM", one line per recipe line, a
 * recipe without lines on a line of its own) and the recipe sheet that is previewed and printed.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.store.cl.RestProductsImpl;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class RecipeExporter
{
	private final RestProductsImpl products;

	public RecipeExporter(RestProductsImpl products)
	{
		this.products = products;
	}

	/** The recipes of these rows (RecipeItem) to a file in the folder (null: temp); its path, or null. */
	public String export(Vector recipes , String directory)
	{
		Vector<Integer> ids = new Vector<Integer>();
		for (Object item : recipes)
		{
			ids.add(((RecipeItem) item).productId);
		}
		return write(ids , directory);
	}

	/** The products of the groups (categories) and items the filters accept; its path, or null. */
	public String exportFiltered(ProductFilter groupFilter , ItemFilter itemFilter , Vector groups , ExportOptions options)
	{
		Vector<Integer> ids = new Vector<Integer>();
		for (Object group : groups)
		{
			ProductGroup category = (ProductGroup) group;
			if (!groupFilter.accept(category))
			{
				continue;
			}
			for (Object item : ComparatorUtil.getInstance().listProducts(category.recordId , 0))
			{
				Product product = (Product) item;
				FilterItem filterItem = new FilterItem();
				filterItem.productId = product.getId();
				filterItem.code = product.getCod();
				filterItem.name = product.getName();
				filterItem.price = product.getPrice();
				filterItem.categoryId = product.getIdCategorie();
				if (itemFilter.accept(filterItem))
				{
					ids.add(product.getId());
				}
			}
		}
		return write(ids , options.directory);
	}

	private String write(Vector<Integer> productIds , String directory)
	{
		StringBuilder text = new StringBuilder("Categorie;Cod;Denumire;Pret;Ingredient;Cantitate;UM\r\n");
		for (int productId : productIds)
		{
			Product product = products.getProduct(productId);
			if (product == null)
			{
				continue;
			}
			CategoryRecord category = ComparatorUtil.getInstance().getCategory(product.getIdCategorie());
			String head = field(category == null ? "" : category.name) + ";" + product.getCod() + ";" + field(product.getName()) + ";"
					+ ColumnWidths.formatMoney(product.getPrice()) + ";";
			Vector lines = products.getRecipeId(productId) > 0 ? products.getLines(productId) : new Vector();
			if (lines.isEmpty())
			{
				text.append(head).append(";;\r\n");
			}
			for (Object item : lines)
			{
				RecipeItem2 line = (RecipeItem2) item;
				text.append(head).append(field(line.name)).append(';').append(ColumnWidths.formatQuantity(line.quantity)).append(';')
						.append(field(line.unit)).append("\r\n");
			}
		}
		File file = new File(directory != null ? directory : FileUtils.getTempDir() ,
				"retete_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".csv");
		try
		{
			file.getParentFile().mkdirs();
			FileUtils.writeTextToFile(file.getPath() , text.toString());
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			return null;
		}
	}

	/** The recipe sheet: name, code, price, the lines with quantity and unit, and the cost (or what it lacks). */
	public String report(int productId)
	{
		Product product = products.getProduct(productId);
		if (product == null)
		{
			return "";
		}
		String rule = StringUtils.pad(44 , "" , '-' , false) + "\n";
		StringBuilder text = new StringBuilder("RETETA " + product.getName() + "\n");
		text.append("Cod: ").append(product.getCod()).append("   Pret: ").append(ColumnWidths.formatMoney(product.getPrice())).append("\n").append(rule);
		text.append(StringUtils.pad(28 , "Ingredient" , ' ' , false)).append(StringUtils.pad(10 , Labels.cantitate , ' ' , true)).append("  UM\n");
		MissingFieldsException missing = new MissingFieldsException();
		Vector lines = new Vector();
		double cost = 0;
		try
		{
			cost = products.computeCost(productId , missing , lines);
		}
		catch (MissingFieldsException e)
		{
			cost = -1;
		}
		for (Object item : lines)
		{
			RecipeItem2 line = (RecipeItem2) item;
			text.append(StringUtils.pad(28 , line.name , ' ' , false)).append(StringUtils.pad(10 , ColumnWidths.formatQuantity(line.quantity) , ' ' , true))
					.append("  ").append(StringUtils.nullToEmpty(line.unit)).append("\n");
		}
		text.append(rule);
		text.append(cost >= 0 ? "Cost: " + ColumnWidths.formatMoney(cost) : ro.ixsanix.restaurant.logic.RestLogic.formatMissingFields(missing.missing)).append("\n");
		return text.toString();
	}

	private static String field(String value)
	{
		return value == null ? "" : value.replace(';' , ',');
	}
}
