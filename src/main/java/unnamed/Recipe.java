/*
 * A recipe as ShowRecipeDialog lists it: the recipe's id, its name and a quantity.
 */
package unnamed;

public class Recipe
{
    public int id;
    public String name;
    public double quantity;
}
