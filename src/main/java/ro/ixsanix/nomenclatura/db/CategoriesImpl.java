/*
 * The prepared statements on table categories: the type of a new category, the update of all of a
 * category's values (name, position, section, colour, description, VAT rubric, deductible 1/0,
 * amount, type; id last), the delete and the position change used when two categories swap.
 */
package ro.ixsanix.nomenclatura.db;

import java.sql.PreparedStatement;

import unnamed.DbConnection;
import ro.ixsanix.nomenclatura.Product;

public class CategoriesImpl
{
	public final PreparedStatement assignTypeStatement;
	public final PreparedStatement updateCategoryStatement;
	public final PreparedStatement deleteCategoryStatement;
	public final PreparedStatement positionStatement;

	public CategoriesImpl(DbConnection connection)
	{
		assignTypeStatement = connection.prepare("update categories set id_type = ? where id = ?");
		updateCategoryStatement = connection.prepare("update categories set name = ?, position = ?, id_section = ?, color = ?, description = ?, id_tax = ?, "
				+ "deductible = ?, amount = ?, id_type = ? where id = ?");
		deleteCategoryStatement = connection.prepare("delete from categories where id = ?");
		positionStatement = connection.prepare("update categories set position = ? where id = ?");
	}

	// ---- the products linked to a product (table product_links: product, linked product) ----

	public final PreparedStatement unlinkChildStatement = unnamed.DatabaseSession.getInstance().prepare("delete from product_links where id_product = ? and id_linked = ?");
	public final PreparedStatement deleteRelatedProductStatement = unnamed.DatabaseSession.getInstance().prepare("delete from product_links where id_product = ? and id_linked = ?");

	// ---- the prices report: the product found by its barcode is marked for printing (parameters: product id, product id) ----

	public final PreparedStatement linkBarcodeStatement = unnamed.DatabaseSession.getInstance().prepare(
			"insert into label_marks (id_product) select cast(? as int) where not exists (select 1 from label_marks where id_product = ?)");

	// ---- the imports: the first product whose code starts with the given text (parameter: the text and %) ----

	public final PreparedStatement productByCodeStatement = unnamed.DatabaseSession.getInstance().prepare(
			"select id, cod, name, id_categorie, price from products where cast(cod as text) like ? order by cod, id limit 1");

	/** The product of the current row of a products query (id, cod, name, id_categorie, price). */
	public static Product readProduct(java.sql.ResultSet rs) throws java.sql.SQLException
	{
		Product product = new Product();
		product.setId(rs.getInt("id"));
		product.setCod(rs.getInt("cod"));
		product.setName(rs.getString("name"));
		product.setIdCategorie(rs.getInt("id_categorie"));
		product.setPrice(rs.getDouble("price"));
		return product;
	}
}
