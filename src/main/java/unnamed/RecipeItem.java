/*
 * Plain value holder for one row of the recipes table, holding name, code, price, category and
 * product ids and the uzIntern flag, all set through the constructor.
 */
package unnamed;

public final class RecipeItem {
    String name;
    public String code;
    public int categoryId;
    public int productId;
    public double price;
    boolean uzIntern;
    public int id;

    public RecipeItem(String name, String code, double price, int categoryId, int productId, boolean uzIntern) {
        this.name = name;
        this.code = code;
        this.price = price;
        this.categoryId = categoryId;
        this.productId = productId;
        this.uzIntern = uzIntern;
    }
}
