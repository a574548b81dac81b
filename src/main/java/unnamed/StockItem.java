/*
 * A stock item held in public mutable fields. Equality needs the exact same class and compares
 * only code, barcode, category, price, cost and maxStock. The string fields are compared
 * null-safely and the doubles exactly.
 */
package unnamed;

public final class StockItem {
    public String code;
    public String barcode;
    public String name;
    public String category;
    public double price;
    public String unit;
    public String note;
    public double cost;

    public String supplier;
    public double minStock;
    public double maxStock;
    public int stock;
    public int minQuantity;
    public int maxQuantity;
    public boolean active;

    public double vatRate;
    public double discount;
    public String section;

    /**
     * The name is stored trimmed, so a null argument throws a NullPointerException.
     */
    public final void setName(String name) {
        this.name = name.trim();
    }

    public final int getStock() {
        return this.stock;
    }

    @Override public final String toString() {
        return "\n" + this.code + "\n" + this.barcode + "\n" + this.category + "\n" + this.price + "\n" + this.cost + "\n" + this.maxStock + "\n" + (String) null;
    }

    /**
     * Fields outside the six compared ones are ignored. Two items that differ only in name, unit,
     * supplier or stock are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The check uses class identity rather than instanceof.
        if (!obj.getClass().equals(this.getClass())) {
            return false;
        }

        StockItem sd = (StockItem) obj;
        // Two nulls count as equal, while null against a non-null value does not.
        if (this.code != null ? !this.code.equals(sd.code) : sd.code != null) {
            return false;
        }
        if (this.barcode != null ? !this.barcode.equals(sd.barcode) : sd.barcode != null) {
            return false;
        }
        if (this.category != null ? !this.category.equals(sd.category) : sd.category != null) {
            return false;
        }
        // Doubles are compared with exact equality, so a price computed as 0.1 + 0.2 does not
        // match a stored 0.3.
        if (this.price != sd.price) {
            return false;
        }
        if (this.cost != sd.cost) {
            return false;
        }
        if (this.maxStock != sd.maxStock) {
            return false;
        }

        return true;
    }
}
