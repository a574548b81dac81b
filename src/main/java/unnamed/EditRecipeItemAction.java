/*
 * Moves one recipe line back into the input fields for editing. For a saved product it calls
 * RestLogic.updateRecipeItem with the line's current values and recalculates the totals. For an
 * unsaved product it drops the line from the in-memory table. It then fills either the stock combo
 * box, unit and quantity fields, or the product selector and quantity input, depending on whether
 * the line refers to a stock entry, and focuses the field to edit.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;

final class EditRecipeItemAction
implements ActionListener {
    /**
     * Row captured when the popup was built; it is used as an index into _recipeItems when the
     * entry is clicked.
     */
    private int rowIndex;
    private JPopupMenu menu;
    private RecipeItemPopupListener recipeItemPopupListener;

    EditRecipeItemAction(RecipeItemPopupListener recipeItemPopupListener, int rowIndex, JPopupMenu menu) {
        this.recipeItemPopupListener = recipeItemPopupListener;
        this.rowIndex = rowIndex;
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        RecipeItemsTableModel itemsModel = AddRecipePanel.getRecipeItemsModel(this.recipeItemPopupListener.panel);
        RecipeItem2 item = (RecipeItem2)itemsModel._recipeItems.get(this.rowIndex);
        if (AddRecipePanel.getSelectedProduct(this.recipeItemPopupListener.panel) != null) {
            AddRecipePanel.getRestLogic(this.recipeItemPopupListener.panel).updateRecipeItem(AddRecipePanel.getSelectedProduct(this.recipeItemPopupListener.panel).getName(), item.itemType, item.name, item.quantity);
            AddRecipePanel.updateTotals(this.recipeItemPopupListener.panel);
        } else {
            // Without a saved product the lines live only in the model, so this takes the line out
            // of the recipe until it is added again.
            AddRecipePanel.getRecipeItemsModel(this.recipeItemPopupListener.panel)._recipeItems.remove(item);
        }
        AddRecipePanel.getRecipeItemsModel(this.recipeItemPopupListener.panel).fireTableDataChanged();
        // A positive stockId marks a stock-based line; any other line is treated as a product line
        // and looked up by productId.
        if (item.stockId > 0) {
            Stock s = StockLogic.getInstance().getStockById(item.stockId);
            AddRecipePanel.getProductBox(this.recipeItemPopupListener.panel).setSelectedItem(s);
            ProductComboBox productComboBox = AddRecipePanel.getProductBox(this.recipeItemPopupListener.panel);
            String string = item.name;
            // The box first gets the Stock selected, then its editor text is set to the line's
            // name, and syncEditor is called last.
            productComboBox.editorComp.setText(string);
            AddRecipePanel.getProductBox(this.recipeItemPopupListener.panel).syncEditor();
            AddRecipePanel.getUnitField(this.recipeItemPopupListener.panel).setText(item.unit);
            AddRecipePanel.getQuantityField(this.recipeItemPopupListener.panel).setText(Formatter.formatQuantity(item.quantity));
            // Selecting the whole quantity text lets the next keystrokes replace it.
            AddRecipePanel.getQuantityField(this.recipeItemPopupListener.panel).select(0, AddRecipePanel.getQuantityField(this.recipeItemPopupListener.panel).getText().length());
            AddRecipePanel.getProductBox(this.recipeItemPopupListener.panel).requestFocus();
        } else {
            Product p = CategoryService.getInstance().getProduct(item.productId);
            AddRecipePanel.getProductSelector(this.recipeItemPopupListener.panel).setSelectedItem(p);
            AddRecipePanel.getQuantityInput(this.recipeItemPopupListener.panel).setText(Formatter.formatQuantity(item.quantity));
            // Same select-all as in the stock branch, applied to the product quantity input.
            AddRecipePanel.getQuantityInput(this.recipeItemPopupListener.panel).select(0, AddRecipePanel.getQuantityInput(this.recipeItemPopupListener.panel).getText().length());
            AddRecipePanel.getQuantityInput(this.recipeItemPopupListener.panel).requestFocus();
        }
        this.menu.setVisible(false);
    }
}
