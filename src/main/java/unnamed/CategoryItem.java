/*
 * A category as a combo shows it: id and name.
 */
package unnamed;

public class CategoryItem
{
    public int id;
    public String name;

    @Override
    public String toString()
    {
        return name;
    }
}
