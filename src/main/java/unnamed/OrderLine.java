/*
 * Data holder for one order line: database ids, product name and unit, price, quantity, status
 * flags and optional modifier ids. Its helpers compute the line total, give the ids to act on and
 * build a one-line text form.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

/**
 * Reprezinta o linie intr-o comanda din sistem
 */
public final class OrderLine extends OrderItem
{

    /**
     * Id-ul liniei in BD
     */
    public int id;
    /**
     * Group id pentru o grupare
     */
    public int groupId;
    /**
     * Row id pentru o id univoc
     */
    public int rowId;
    /**
     * Id-ul comenzii corespondente
     */
    public int orderId;
    /**
     * Nr liniei
     */
    public int lineNo;
    /**
     * Sort order
     */
    public int sortOrder;
    /**
     * Numarul
     */
    public int count;
    /**
     * Numele produsului
     */
    public String name;
    /**
     * Unitatea de masura
     */
    public String unit;
    /**
     * Moneda
     */
    public String currency;
    /**
     * Nota pe camp
     */
    public String note;
    public String description;
    /**
     * Pretul
     */
    public double price;
    /**
     * Cantitatea
     */
    public double quantity;

    /**
     * Selectat sau nu
     */
    public boolean selected = false;

    /**
     * Daca are modifier itemi, aici avem idList
     */
    public Vector<Integer> modifierIds;
    
    public Date createdAt;
    
    public boolean printed;

    public boolean voided;

    public boolean paid;

    public boolean deleted;

    public boolean sent;

    /**
     * Calculeaza si returneaza totalul
     */
    public final double getTotal()
    {
        // Computed on each call without rounding, e.g. quantity 2.5 at price 4.0 gives 10.0.
        return quantity * price;
    }

    /**
     * Pentru modifiersID: daca are IdList, returneaza idList, altfel
     * intoarce id-ul ca fiind singular
     */
    public final int[] getIds()
    {
        // A non-null modifierIds list wins even when it is empty, which gives an empty array; only
        // a null list falls back to the line's own id. Each element is unboxed, so a null entry
        // throws.
        if (modifierIds != null)
        {
            int[] ids = new int[modifierIds.size()];
            int index = 0;
            for (Integer id : modifierIds)
            {
                ids[index++] = id;
            }
            return ids;
        }
        else
        {
            int[] single = new int[1];
            single[0] = id;
            return single;
        }
    }

    /**
     * Reprezentare text in format <descriere> <pret> * <um> <moneda>
     */
    @Override
    public final String toString()
    {
        // A null description becomes an empty string, so the text then starts with a space; a null
        // unit or currency is printed as null.
        String rep = (description == null ? "" : description);
        rep += " " + ColumnWidths.format(price) + " * " + unit + " "
               + currency;
        return rep;
    }

    /** The product and the value as a printed order shows them. */
    public String product;
    public String value;
}
