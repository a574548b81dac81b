/*
 * An article type of a product (products.id_article_type): id, name and its kind. Id 1 is the
 * unset type that a product may not be saved with.
 */
package unnamed;

public class ArticleItem
{
    public enum Type
    {
        NESETAT, PRODUS_FINIT, SERVICIU, MATERIE_PRIMA
    }

    public int id;
    public String name;
    public Type type;

    public ArticleItem(int id, String name, Type type)
    {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
