/*
 * The second pass over the recipe file of the menu import (lines "menu code|ingredient|unit|
 * quantity"): each line adds the ingredient to the recipe of the menu product of that code. The
 * ingredient is the product sold by recipe of that name when there is one, else the stock item of
 * that name, created with the unit when missing. Lines without a menu product or a quantity are
 * logged and skipped; at the end the products and stocks are read again.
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

public final class RecipeLineHandler implements ImportSession.LineHandler
{
	@Override
	public void handleLine(Vector<String> fields , int line) throws SQLException
	{
		Product product = fields.size() < 4 ? null : ComparatorUtil.getInstance().findByBarcode(fields.get(0));
		if (product == null || !Validators.correctString(fields.get(1)) || !Validators.correctDouble(fields.get(3).replace(',' , '.')))
		{
			Logger.logWarning(this , "Retetar, linia " + line + " ignorata: " + fields);
			return;
		}
		RestLogic logic = RestLogic.getInstance();
		double quantity = StringUtils.parseDouble(fields.get(3).replace(',' , '.'));
		Product ingredient = ComparatorUtil.getInstance().findProductByName(fields.get(1));
		if (ingredient != null && ingredient.getId() != product.getId() && logic.getRecipeId(ingredient.getId()) > 0)
		{
			logic.addRecipeComponent(product.getId() , -1 , ingredient.getId() , quantity);
			return;
		}
		Stock stock = StockLogic.getInstance().findByName(fields.get(1));
		int stockId;
		if (stock == null)
		{
			Integer unit = ImportStore.unit(fields.get(2));
			stockId = StockLogic.getInstance().createStock(fields.get(1) , unit == null ? 0 : unit , 0d , 0d , 0d , true);
		}
		else
		{
			stockId = stock.getId();
		}
		logic.addRecipeComponent(product.getId() , stockId , -1 , quantity);
	}

	@Override
	public void end()
	{
		UnitLogic.getInstance().reload();
		ComparatorUtil.getInstance().reload();
		StockLogic.getInstance().reload();
		RestLogic.getInstance().notifyListeners(2);
	}
}
