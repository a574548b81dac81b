/*
 * Reads the products and recipes workbook (see ExcelExporter.process): each sheet's first row is
 * its header. A sheet whose header names an "ingredient" holds recipe lines: product code,
 * ingredient, unit, quantity; any other sheet holds products: code, name, category, unit, price
 * (the unit and price may be empty).
 * The products are read in the first pass (recipes false): a new code adds the product in the
 * category (created when missing), sold from its own goods stock when a unit is given, else by
 * its recipe; a known code gets the name, category and price of the row. The recipe lines are
 * read in the second pass: the ingredient's stock (created with the unit when missing) is added to
 * the product's recipe, a goods product becoming a recipe first. Each row is committed on its own;
 * a row that cannot be used is added to the messages and skipped.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class XlsImportHandler extends WorkbookRowHandler
{
	private final ReceiptImporter importer;
	private final ComparatorUtil products;
	private final RestLogic restLogic;
	private final StockLogic stockLogic;

	/** The problems found, one line each. */
	public Vector messages = new Vector();
	/** The pass: false the products, true the recipe lines. */
	public boolean recipes;
	/** The workbook read, for the messages. */
	public String file = "";

	private String sheet;
	private boolean recipeSheet;

	public XlsImportHandler(ReceiptImporter importer , ComparatorUtil products , RestLogic restLogic , StockLogic stockLogic)
	{
		this.importer = importer;
		this.products = products;
		this.restLogic = restLogic;
		this.stockLogic = stockLogic;
	}

	@Override
	public void groupStart(String name)
	{
		super.groupStart(name);
		sheet = name;
	}

	@Override
	public void groupEnd(String name)
	{
	}

	@Override
	public void rowEnd()
	{
		cells.setSize(Math.max(cells.size() , 5));
		if (row == 0)
		{
			recipeSheet = String.valueOf(cells).toLowerCase().contains("ingredient");
			return;
		}
		if (recipeSheet != recipes)
		{
			return;
		}
		try
		{
			String problem = recipes ? recipeLine() : product();
			if (problem == null)
			{
				importer.transaction.commit();
			}
			else
			{
				warn(problem);
			}
		}
		catch (SQLException e)
		{
			Logger.logException(importer , e);
			try
			{
				importer.transaction.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(importer , e1);
			}
			warn(e.getMessage());
		}
	}

	private void warn(String problem)
	{
		String message = file + " " + sheet + ", randul " + (row + 1) + ": " + problem;
		Logger.logWarning(importer , message);
		messages.add(message);
	}

	/** Stores the product of the row; null, or what is wrong with it. */
	private String product() throws SQLException
	{
		if (!Validators.correctInteger(cells.get(0)) || !Validators.correctString(cells.get(1)) || !Validators.correctString(cells.get(2)))
		{
			return "lipseste codul, numele sau categoria produsului " + cells;
		}
		double price;
		try
		{
			price = Validators.correctString(cells.get(4)) ? StringUtils.parseNumber(cells.get(4)) : 0;
		}
		catch (NumberFormatException e)
		{
			return "pretul nu este un numar: " + cells.get(4);
		}
		CategoryRecord category = products.findCategory(cells.get(2) , null);
		int categoryId = category != null ? category.id : (int) importer.transaction.number("insert into categories (name, position) values (?, "
				+ "(select coalesce(max(position), 0) + 1 from categories)) returning id" , cells.get(2));
		int code = Integer.parseInt(cells.get(0));
		Product known = products.findByCode(code);
		if (known != null)
		{
			importer.transaction.execute("update products set name = ?, id_categorie = ?, price = ? where id = ?" , cells.get(1) ,
					categoryId , price , known.getId());
			return null;
		}
		int id = restLogic.addProduct(categoryId , cells.get(1) , price , new Vector<Integer>() , code , cells.get(1) , cells.get(1) , "" ,
				"" , "" , false , true , false , null , null , new Vector<String>() , 1);
		if (Validators.correctString(cells.get(3)))
		{
			int stockId = stockLogic.createStock(cells.get(1) , unitId(cells.get(3)) , 0d , 0d , price , true);
			importer.transaction.execute("update products set id_stock = ? where id = ?" , stockId , id);
		}
		return null;
	}

	/** Adds the recipe line of the row; null, or what is wrong with it. */
	private String recipeLine() throws SQLException
	{
		String quantity = cells.get(3).replace(',' , '.');
		if (!Validators.correctInteger(cells.get(0)) || !Validators.correctString(cells.get(1)) || !Validators.correctDouble(quantity))
		{
			return "lipseste codul, ingredientul sau cantitatea " + cells;
		}
		Product product = products.findByCode(Integer.parseInt(cells.get(0)));
		if (product == null)
		{
			return "nu exista produsul cu codul " + cells.get(0);
		}
		Stock stock = stockLogic.findByName(cells.get(1));
		int stockId = stock != null ? stock.getId() : stockLogic.createStock(cells.get(1) , unitId(cells.get(2)) , 0d , 0d , 0d , true);
		int recipeId = restLogic.getRecipeId(product.getId());
		if (recipeId <= 0)
		{
			int goods = stockLogic.getStockIdForProduct(product.getId());
			recipeId = restLogic.createRecipe(goods , product.getId() , stockLogic.getSalePrice(goods , DateUtils.now()) , false , false , null);
		}
		restLogic.addRecipeComponent(recipeId , stockId , -1 , StringUtils.parseDouble(quantity));
		return null;
	}

	private static int unitId(String name) throws SQLException
	{
		Integer unit = ImportStore.unit(name);
		return unit == null ? 0 : unit;
	}

	/** After the import: the products and stocks are read again and the product screens told. */
	public void finish()
	{
		UnitLogic.getInstance().reload();
		products.reload();
		stockLogic.reload();
		restLogic.notifyListeners(2);
	}
}
