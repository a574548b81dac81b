/*
 * A mutable record of a product's name, unit, detail, group, stock and sale and cost prices.
 * toString returns only the product name.
 */
package unnamed;

public class StockRowKey implements Cloneable {

   public String productName;
   public String unit;
   public String detail;

   public int groupId;

   public int count;

   public int stockId;

   public double salePrice;

   public double costPrice;

   @Override
   public String toString() {
      return productName;
   }
}
