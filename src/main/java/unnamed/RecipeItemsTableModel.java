/*
 * Read-only Swing table model listing ingredient rows (RecipeItem2) with quantity, unit, unit
 * price and line value. The price is not stored on the row; every getValueAt call works it out
 * again. Products that have a recipe are priced by recipe cost, other products by the price of
 * their product code, and rows without a product id by their own code. Callers replace the whole
 * list through setRecipeItems, which notifies attached tables.
 */
package unnamed;

import java.util.Collection;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class RecipeItemsTableModel extends AbstractTableModel {
    /**
     * Column order here fixes the indexes used by the switch in getValueAt.
     */
    private static String[] COLUMN_NAMES = new String[] {"Ingredient", Labels.cantitate, "Unitate", Labels.pret, Labels.valoare};
    /**
     * Every column reports String because all values are handed out as formatted text.
     */
    private static Class[] COLUMN_CLASSES = new Class[] {String.class, String.class, String.class, String.class, String.class};
    public Vector _recipeItems = null;

    public RecipeItemsTableModel(Collection items) {
        // The collection's elements are copied into a new Vector, so later changes to the caller's
        // collection do not reach the table.
        this._recipeItems = new Vector(items);
        this.fireTableDataChanged();
    }

    @Override
    public final int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    @Override
    public final int getRowCount() {
        return this._recipeItems.size();
    }

    @Override
    public final Object getValueAt(int row, int column) {
        if(this._recipeItems == null) {
            return null;
        } else if(row < this._recipeItems.size() && column < COLUMN_NAMES.length) {
            RecipeItem2 item = (RecipeItem2)this._recipeItems.elementAt(row);
            double price = 0.0D;
            // Prices are looked up under the profile's priceType; rows with productId 0 or below
            // skip the recipe check and use item.code directly.
            if(item.productId > 0) {
                try {
                    int recipeId;
                    if((recipeId = RestLogic.getInstance().getRecipeId(item.productId)) > 0) {
                        Vector lines = new Vector();
                        // If recipe costing throws MissingFieldsException, it is logged and price
                        // stays 0.0.
                        price = RestLogic.getInstance().computeRecipeCost(recipeId, new MissingFieldsException(), lines);
                    } else {
                        int productCode = RestLogic.getInstance().getProductCode(item.productId);
                        price = Database.getInstance().priceOf(productCode, ProfileSettings.getInstance().priceType);
                    }
                } catch (MissingFieldsException e) {
                    Logger.logException(this, e);
                }
            } else {
                price = Database.getInstance().priceOf(item.code, ProfileSettings.getInstance().priceType);
            }

            switch(column) {
                case 0:
                    return item.name;
                case 1:
                    return ColumnWidths.formatQuantity(item.quantity);
                case 2:
                    return item.unit;
                case 3:
                    return ColumnWidths.formatMoney(price);
                // Line value is quantity times the resolved price; for example, 0.25 at 12.0 gives
                // 3.0 before money formatting.
                case 4:
                    return ColumnWidths.formatMoney(item.quantity * price);
                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // No cell is editable, which keeps the empty setValueAt from being reached through
        // editing.
        return false;
    }

    @Override
    public final Class getColumnClass(int column) {
        // Columns past the defined ones fall back to String, and getColumnName gives them an empty
        // name.
        return column >= COLUMN_CLASSES.length?String.class:COLUMN_CLASSES[column];
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
    }

    @Override
    public final String getColumnName(int column) {
        return column >= COLUMN_NAMES.length?"":COLUMN_NAMES[column];
    }

    public final void setRecipeItems(Vector items) {
        // The vector is kept by reference here, unlike the constructor, which copies.
        this._recipeItems = items;
        this.fireTableDataChanged();
    }
}
