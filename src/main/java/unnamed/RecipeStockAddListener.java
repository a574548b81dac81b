/*
 * Adds the stock item chosen in the recipe panel's combo, with the typed quantity, to the stored
 * recipe of the current product or, when there is no product, to the panel's in-memory item list.
 * After an addition it redraws the item table, moves focus back to the stock combo and resets it.
 * The quantity field is cleared after every parse attempt.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.stocks.Stock;

/**
 * Listener for adding a new recipe item
 * 
 */
public final class RecipeStockAddListener implements ActionListener {
    private AddRecipePanel panel;

    public RecipeStockAddListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Stock stock;
        if ((stock = (Stock) AddRecipePanel.getStockCombo(panel).getSelectedItem()) != null) {
            String quantity = AddRecipePanel.getQuantityField(panel).getText();
            // An empty quantity field ends the action without changing anything, not even clearing
            // the field.
            if ((quantity != null) && (quantity.length() > 0)) {
                try {
                    double parsedQuantity = StringUtils.parse(quantity);

                    // With a product selected the item goes into its recipe
                    if (AddRecipePanel.getProduct(panel) != null) {
                        int recipeIndex = AddRecipePanel.getRecipeService(panel).findRecipeIndex(AddRecipePanel.getProduct(panel).getId());
                        // The recipe index comes from the current product's id, and -1 goes in the
                        // argument after the stock id.
                        AddRecipePanel.getRecipeService(panel).addItem(recipeIndex, stock.getId(), -1, parsedQuantity, stock.getLabel(),
                            AddRecipePanel.getProduct(panel).getName());
                        AddRecipePanel.refreshRecipe(panel);
                    } else {
                        RecipeItemsTableModel model = AddRecipePanel.getRecipeModel(panel);
                        String note = AddRecipePanel.getNoteField(panel).getText();
                        RecipeItem2 item = new RecipeItem2();
                        item.stockId = stock.getId();
                        item.quantity = parsedQuantity;
                        item.name = stock.getLabel();
                        item.note = note;
                        // Without a product, the item is only added to the table model's list,
                        // together with the note text.
                        model._recipeItems.add(item);
                        model.fireTableDataChanged();
                    }

                    AddRecipePanel.getRecipeModel(panel).fireTableDataChanged();
                    AddRecipePanel.getStockCombo(panel).requestFocus();
                    AddRecipePanel.getStockCombo(panel).reset();
                } catch (NumberFormatException ex) {
                    // not a number
                    AddRecipePanel.getQuantityField(panel).requestFocus();
                    // On a bad number, focus returns to the quantity field, and the finally block
                    // still clears it.
                    return;
                } finally {
                    AddRecipePanel.getQuantityField(panel).setText("");
                }
            }
        }
    }
}
