/*
 * Adds the chosen product with the typed quantity to the recipe. For a saved recipe product it
 * refuses a product already in that recipe; otherwise it stores the line through RestLogic at the
 * next item order and updates the totals. With no saved product it appends an in-memory
 * RecipeItem2 to the items table. An invalid quantity does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Validators;

public final class AddRecipeItemAction
implements ActionListener {
    private JPanel parent;
    private AddRecipePanel panel;

    public AddRecipeItemAction(AddRecipePanel panel, JPanel parent) {
        this.panel = panel;
        this.parent = parent;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String string = AddRecipePanel.getQuantityInput(this.panel).getText();
        // When the text fails validation, the field is not cleared and no listeners are notified,
        // because the finally block sits inside this branch.
        if (Validators.correctDouble(string)) {
            try {
                double d = NumberParser.parse(string);
                Product product = (Product)AddRecipePanel.getProductSelector(this.panel).getSelectedItem();
                if (AddRecipePanel.getSelectedProduct(this.panel) != null) {
                    // The return below still passes through finally, so the quantity is cleared
                    // and listeners are notified even when the duplicate is refused.
                    if (AddRecipePanel.getRestLogic(this.panel).isProductInRecipe(product.getId(), AddRecipePanel.getSelectedProduct(this.panel).getId())) {
                        Dialogs.showWarning(this.parent, UiStrings.operatieNepermisa, UiStrings.nuPotContinua);
                        return;
                    }
                    // Order number for the new line; addRecipeItem receives it with -1, the
                    // product id, the quantity, the product name and the recipe product's name.
                    int n = AddRecipePanel.getRestLogic(this.panel).getNextItemOrder(AddRecipePanel.getSelectedProduct(this.panel).getId());
                    AddRecipePanel.getRestLogic(this.panel).addRecipeItem(n, -1, product.getId(), d, product.getName(), AddRecipePanel.getSelectedProduct(this.panel).getName());
                    AddRecipePanel.updateTotals(this.panel);
                } else {
                    RecipeItemsTableModel itemsModel = AddRecipePanel.getRecipeItemsModel(this.panel);
                    RecipeItem2 item = new RecipeItem2();
                    item.quantity = d;
                    item.productId = product.getId();
                    item.name = product.getName();
                    // In-memory lines always get the unit UiStrings.buc.
                    item.unit = UiStrings.buc;
                    itemsModel._recipeItems.add(item);
                    itemsModel.fireTableDataChanged();
                }
                AddRecipePanel.getRecipeItemsModel(this.panel).fireTableDataChanged();
                AddRecipePanel.getProductSelector(this.panel).requestFocus();
            } catch (NumberFormatException ex) {
                // A NumberFormatException from parsing returns focus to the quantity field;
                // finally then clears it.
                AddRecipePanel.getQuantityInput(this.panel).requestFocus();
            } finally {
                AddRecipePanel.getQuantityInput(this.panel).setText("");
                RestLogic.getInstance().notifyListeners(2);
            }
        }
    }
}
