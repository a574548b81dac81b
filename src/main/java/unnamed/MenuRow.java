/*
 * A menu (table menus): its id (id and menuId hold the same value), active flag, name, price and
 * VAT rate in percent.
 */
package unnamed;

public class MenuRow
{
    public int id;
    public boolean active;
    public int menuId;
    public String name;
    public double price;
    public double vat;
}
