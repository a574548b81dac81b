/*
 * The first pass over the recipe file of the menu import (lines "menu code|ingredient|unit|
 * quantity"): the menu products named there (by their menu code, kept as their barcode) lose the
 * recipe lines they had, once each, so that the second pass (RecipeLineHandler) gives them the
 * recipe of the file. Lines naming no menu product are logged.
 */
package unnamed;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.utils.noarch.Logger;

public final class MenuLineHandler implements ImportSession.LineHandler
{
	private final Set<Integer> cleared = new HashSet<Integer>();

	@Override
	public void handleLine(Vector<String> fields , int line) throws SQLException
	{
		Product product = fields.size() < 4 ? null : ComparatorUtil.getInstance().findByBarcode(fields.get(0));
		if (product == null)
		{
			Logger.logWarning(this , "Retetar, linia " + line + ": nu exista produsul din meniu " + (fields.isEmpty() ? "" : fields.get(0)));
		}
		else if (cleared.add(product.getId()))
		{
			ReceiptImporter.getInstance().transaction.execute("delete from recipe_lines where id_product = ?" , product.getId());
		}
	}

	@Override
	public void end()
	{
	}
}
