/*
 * Reads the products and prices workbook of the actions screen ("Import produse excel"): a header
 * row, then rows of Sectie, Categorie, Nume, CodIntern, Pret, UM, Pret/cantitate, Unitate
 * ambalare, Termen estimat de aprovizionare, Cod furnizor/bare 1, 2, ... The internal code may
 * carry the given prefix (it is taken off). A known code gets the row's name, category and price,
 * its goods the price from the given date (price history); a new one becomes what the import type
 * says: goods with their own stock (unit UM), a product sold by its recipe, or (raw material) a
 * stock item only, whose cost is the price. Sections and categories are created when missing; the
 * first supplier/bar code is the product's barcode. The program keeps no price per quantity,
 * packing unit or supply time, so those columns are not read. Each row is committed on its own; a
 * row that cannot be used is logged and skipped.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class PriceImportHandler extends WorkbookRowHandler
{
	private final RestLogic logic;
	private final StockLogic.STOCK_IMPORT_TYPE type;
	private final Timestamp date;
	private final String prefix;


	public PriceImportHandler(RestLogic logic , StockLogic.STOCK_IMPORT_TYPE type , Timestamp date , String prefix)
	{
		this.logic = logic;
		this.type = type;
		this.date = date;
		this.prefix = prefix == null ? "" : prefix.trim();
	}

	@Override
	public void groupEnd(String name)
	{
		UnitLogic.getInstance().reload();
		ComparatorUtil.getInstance().reload();
		logic.notifyListeners(2);
	}

	@Override
	public void rowEnd()
	{
		if (row == 0)
		{
			return;
		}
		cells.setSize(Math.max(cells.size() , 9));
		String code = cells.get(3);
		if (prefix.length() > 0 && code.toLowerCase().startsWith(prefix.toLowerCase()))
		{
			code = code.substring(prefix.length()).trim();
		}
		double price;
		try
		{
			price = StringUtils.parseNumber(cells.get(4));
		}
		catch (NumberFormatException e)
		{
			price = -1;
		}
		if (!Validators.correctInteger(code) || !Validators.correctString(cells.get(2)) || price < 0
				|| (type != StockLogic.STOCK_IMPORT_TYPE.MATERIE_PRIMA && !Validators.correctString(cells.get(1))))
		{
			Logger.logWarning(logic , "Import produse, randul " + (row + 1) + " ignorat: " + cells);
			return;
		}
		DbConnection db = logic.connection;
		try
		{
			store(Integer.parseInt(code) , price);
			db.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(logic , e);
			try
			{
				db.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(logic , e1);
			}
		}
	}

	private void store(int code , double price) throws SQLException
	{
		StockLogic stocks = StockLogic.getInstance();
		String name = cells.get(2);
		Integer unit = ImportStore.unit(cells.get(5));
		int unitId = unit == null ? 0 : unit;
		if (type == StockLogic.STOCK_IMPORT_TYPE.MATERIE_PRIMA)
		{
			Stock stock = stocks.findByName(name);
			if (stock == null)
			{
				stocks.createStock(name , unitId , 0d , price , 0d , true);
			}
			else
			{
				logic.connection.execute("update stocks set cost = ? where id = ?" , price , stock.getId());
			}
			return;
		}
		ComparatorUtil products = ComparatorUtil.getInstance();
		int sectionId = 0;
		if (Validators.correctString(cells.get(0)))
		{
			ItemRecord section = products.findItem(cells.get(0));
			sectionId = section != null ? section.id : products.createItem(cells.get(0) , "" , "");
		}
		CategoryRecord category = products.findCategory(cells.get(1) , sectionId > 0 ? sectionId : null);
		if (category == null)
		{
			category = products.createCategory(sectionId , cells.get(1) , -1 , "" , logic.connection , false , 0d);
		}
		Vector<String> barcodes = new Vector<String>(cells.subList(Math.min(9 , cells.size()) , cells.size()));
		Product product = products.findByCode(code);
		int productId;
		if (product == null)
		{
			productId = logic.addProduct(category.id , name , price , new Vector<Integer>() , code , name , name , "" , "" , "" , false , true , false , null , null ,
					barcodes , 1);
			if (type == StockLogic.STOCK_IMPORT_TYPE.MARFA)
			{
				logic.connection.execute("update products set id_stock = ? where id = ?" , stocks.createStock(name , unitId , 0d , 0d , price , true) , productId);
			}
		}
		else
		{
			productId = product.getId();
			logic.connection.execute("update products set name = ?, id_categorie = ?, price = ? where id = ?" , name , category.id , price , productId);
		}
		int goods = stocks.getStockIdForProduct(productId);
		if (goods > 0)
		{
			logic.connection.execute("update stocks set price = ? where id = ?" , price , goods);
			stocks.addPriceHistory(goods , price , date);
		}
	}

}
