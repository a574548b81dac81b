/*
 * A single sale line: price and total parts, an amount and weight, product and type ids, ordering
 * keys and several state flags. compareTo orders lines by sortOrder, then rank, then position,
 * then sequence. equals compares product, type, quantities, placement, applied and label. copy and
 * copyWithState produce detached copies that differ in whether they carry the active, applied and
 * selected flags. selectedIds keeps a list of chosen ids whose first entry is read by
 * firstSelectedId.
 */
package unnamed;

import java.util.Vector;

public final class SaleLine extends Sale implements Comparable {
    public String label;
    public double price;
    public double total;
    public int typeId;
    public String description;
    public String code;
    public long sequence;
    public double rate;
    public double amount;
    public double weight;
    /**
     * index, position and sortOrder start at -1, as do zone, minValue and maxValue in the
     * constructors.
     */
    public int index = -1;
    public int rank;
    public int level;
    public double reduction;
    public int slot;
    public int productId;
    public int position = -1;
    public int sortOrder = -1;
    public boolean active;
    public int count;
    public boolean applied;
    public int mode;
    public boolean selected;
    /**
     * Each constructor gives the line its own new vector.
     */
    public Vector<Integer> selectedIds;
    public Double percentage;
    public int zone;
    public String comment;
    public String tag;
    public double minValue;
    public double maxValue;
    @Deprecated
    public boolean legacyFlag;
    public String alias;

    public SaleLine() {
        this.mode = 0;
        this.selectedIds = new Vector();
        this.zone = -1;
        this.comment = "";
        this.tag = "";
        this.minValue = -1.0D;
        this.maxValue = -1.0D;
        this.legacyFlag = false;
        this.alias = null;
    }

    /**
     * Sets the same defaults as the no-argument constructor before applying the arguments, so mode
     * and legacyFlag end up with the values passed in, and reduction is set to 0.
     */
    public SaleLine(double price, double total, int level, int productId, int sortOrder, int typeId, int index, int rank, int position, String label, double rate, double amount, String description, String code, long sequence, int mode, boolean legacyFlag, Double percentage) {
        this.mode = 0;
        this.selectedIds = new Vector();
        this.zone = -1;
        this.comment = "";
        this.tag = "";
        this.minValue = -1.0D;
        this.maxValue = -1.0D;
        this.legacyFlag = false;
        this.alias = null;
        this.price = price;
        this.total = total;
        this.reduction = (double)0.0F;
        this.level = level;
        this.productId = productId;
        this.sortOrder = sortOrder;
        this.typeId = typeId;
        this.index = index;
        this.rank = rank;
        this.position = position;
        this.label = label;
        this.rate = rate;
        this.amount = amount;
        this.description = description;
        this.code = code;
        this.sequence = sequence;
        this.mode = mode;
        this.legacyFlag = legacyFlag;
        this.percentage = percentage;
    }

    public final void addSelectedId(int id) {
        this.selectedIds.add(id);
    }

    public final int firstSelectedId() {
        int id = -1;
        if (this.selectedIds.size() > 0) {
            // Returns -1 when no id has been added.
            id = (Integer)this.selectedIds.get(0);
        }

        return id;
    }

    public final int getTypeId() {
        return this.typeId;
    }

    public final boolean isFree() {
        // True only when both price and total are exactly 0.
        if (this.price == (double)0.0F && this.total == (double)0.0F) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For example, price 10 and total 2 give "<html>", the formatted 10, " + ", the formatted 2 in
     * bold red, then "</html>". With both at 0, the result is "<html></html>".
     */
    public final String buildHtmlLabel() {
        String html = "<html>";
        if (this.price > (double)0.0F) {
            html = html + ColumnWidths.formatAmount(this.price);
        }

        if (this.price > (double)0.0F && this.total > (double)0.0F) {
            html = html + " + ";
        }

        if (this.total > (double)0.0F) {
            html = html + "<strong><font color=\"red\">" + ColumnWidths.formatAmount(this.total) + "</font></strong>";
        }

        html = html + "</html>";
        return html;
    }

    public final double computeValue() {
        // (price + total) * amount is passed to MathUtils.round with 2; for example, price 2.5,
        // total 0.5 and amount 3 give 9.0.
        return MathUtils.round((this.price + this.total) * this.amount, 2);
    }

    @Override
    public final int compareTo(Object object) {
        // Any non-SaleLine compares as -1.
        if (!(object instanceof SaleLine)) {
            return -1;
        } else {
            SaleLine current = this;
            SaleLine other = (SaleLine)object;
            if (current.sortOrder == other.sortOrder) {
                if (current.rank == other.rank) {
                    // For example, with equal sortOrder and rank, positions 3 and 5 give -2; with
                    // equal positions, the sequence difference decides.
                    return current.position == other.position ? (int)(current.sequence - other.sequence) : current.position - other.position;
                } else {
                    return current.rank - other.rank;
                }
            } else {
                return current.sortOrder - other.sortOrder;
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof SaleLine)) {
            return false;
        } else {
            SaleLine other = (SaleLine)object;
            SaleLine current = this;
            // price, total, rate, active, selected and the other fields are not compared. Two null
            // labels count as equal, while a null and a non-null label do not.
            if (other.productId == current.productId && other.typeId == current.typeId && other.amount == current.amount && other.weight == current.weight && (other.sortOrder == current.sortOrder && other.position == current.position) && other.applied == current.applied && (other.label != null && current.label != null && other.label.equals(current.label) || other.label == null && current.label == null)) {
               return true;
            } else {
               return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.productId;
        hash = 31 * hash + this.typeId;
        hash = 31 * hash + this.sortOrder;
        hash = 31 * hash + this.position;
        hash = 31 * hash + (this.applied ? 1 : 0);
        hash = 31 * hash + (this.label != null ? this.label.hashCode() : 0);
        return hash;
    }

    @Override
    public final Object clone() {
        // clone returns copy(), so it drops the active, applied and selected flags.
        return this.copy();
    }

    /**
     * Same as copy, but also carries active, applied and selected. Neither copy keeps selectedIds,
     * zone, comment, tag, mode, count, slot, the min and max values or alias; the new line gets
     * the constructor defaults for these.
     */
    public final SaleLine copyWithState() {
        SaleLine line;
        (line = new SaleLine()).amount = this.amount;
        line.sortOrder = this.sortOrder;
        line.label = this.label;
        line.position = this.position;
        line.index = this.index;
        line.price = this.price;
        line.total = this.total;
        line.typeId = this.typeId;
        line.description = this.description;
        line.code = this.code;
        line.productId = this.productId;
        line.sequence = this.sequence;
        line.rate = this.rate;
        line.reduction = this.reduction;
        line.rank = this.rank;
        line.level = this.level;
        line.active = this.active;
        line.applied = this.applied;
        line.selected = this.selected;
        line.weight = this.weight;
        line.currency = this.currency;
        line.productDetails = this.productDetails;
        line.percentage = this.percentage;
        line.legacyFlag = this.legacyFlag;
        return line;
    }

    public final SaleLine copy() {
        SaleLine line;
        (line = new SaleLine()).amount = this.amount;
        line.sortOrder = this.sortOrder;
        line.label = this.label;
        line.position = this.position;
        line.index = this.index;
        line.price = this.price;
        line.total = this.total;
        line.typeId = this.typeId;
        line.description = this.description;
        line.code = this.code;
        line.productId = this.productId;
        line.sequence = this.sequence;
        line.rate = this.rate;
        line.reduction = this.reduction;
        line.rank = this.rank;
        line.level = this.level;
        line.weight = this.weight;
        line.percentage = this.percentage;
        line.legacyFlag = this.legacyFlag;
        line.currency = this.currency;
        line.productDetails = this.productDetails;
        return line;
    }

    /** The details shown under the product's name (the preparation mode). */
    public String productDetails = "";

    /** The line's currency code ("" for lei, the orders' currency). */
    public String currency = "";

    /** The line's value: quantity times price, rounded to 2 decimals. */
    public final double getValue() {
        return MathUtils.round(this.quantity * this.price, 2);
    }

    public final String getCurrency() {
        return this.currency;
    }
}
