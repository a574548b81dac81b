/*
 * Handles the delete command on the recipe form. It refuses to delete a product that any promotion
 * still lists among its items. Otherwise it asks for confirmation and removes the product and its
 * recipe through the panel's RestLogic. The promotion scan gathers the offending promotion names
 * into one string, and whether that string is empty decides between the warning and the delete.
 * With no product selected, the action only refreshes the panel view.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteRecipeAction
implements ActionListener {
    private AddRecipePanel panel;

    public DeleteRecipeAction(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (AddRecipePanel.getSelectedProduct(this.panel) != null) {
            PromotionManager promotionManager = PromotionManager.getInstance();
            Integer n = AddRecipePanel.getSelectedProduct(this.panel).getId();
            // Collects the names of promotions that use the product, each followed by a space;
            // promotions A and B give "A B ", so an empty string means no promotion blocks the
            // delete.
            String string = "";
            for (Promotion promotion : promotionManager.getPromotions()) {
                int productId = n;
                boolean used = false;
                // a promotion uses the product if one of its items points at it
                for (int i = 0; i < promotion.items.size(); i++) {
                    PromotionItem item = promotion.items.elementAt(i);
                    // An item whose productId is -1 never counts as a match, even if the selected
                    // id were also -1.
                    if (item.productId != -1 && item.productId == productId) {
                        used = true;
                        // One matching item is enough to mark the promotion, so the scan of its
                        // remaining items stops here.
                        break;
                    }
                }
                if (!used) continue;
                Logger.logDebugVerbose(promotionManager, "product for promotion : " + promotion.getName() + " is : " + n);
                string = string + promotion.getName() + " ";
            }
            if (string.equals("")) {
                if (Dialogs.confirm(AddRecipePanel.getDialogParent(this.panel), UiStrings.aceastaRetetaVaFiStersa, UiStrings.confirmare)) {
                    RestLogic logic = AddRecipePanel.getRestLogic(this.panel);
                    Product product = AddRecipePanel.getSelectedProduct(this.panel);
                    // Deletes the product and its recipe and then announces the change to the
                    // logic listeners and the product-db object listeners; an SQLException is
                    // logged, rolled back and reported, and the form is kept.
                    try {
                        logic.productDb.deleteProduct(product);
                        logic.db.commit();
                        logic.productDb.deleteRecipe(product.getId());
                        logic.notifyListeners(2);
                        logic.productDb.notifyObjectListeners(10, product);
                    } catch (SQLException ex) {
                        Logger.logException(logic, ex);
                        try {
                            logic.db.rollback();
                        } catch (SQLException ex1) {
                            Logger.logException(logic, ex1);
                        }
                        Dialogs.showError(AddRecipePanel.getDialogParent(this.panel), Labels.operatieEsuata, Labels.eroare);
                        return;
                    } finally {
                        // In finally, so the transaction is ended on both the success and the
                        // exception path.
                        logic.db.endTransaction();
                    }
                    AddRecipePanel.clearForm(this.panel);
                    AddRecipePanel.refreshView(this.panel);
                    Dialogs.showMessage(AddRecipePanel.getDialogParent(this.panel), UiStrings.operatieExecutata, UiStrings.succes);
                }
            } else {
                // The warning text is the fixed prefix followed by the collected promotion names.
                Dialogs.showWarning(AddRecipePanel.getDialogParent(this.panel), UiStrings.urmatoarelePromotiiFolosescAcestProdus + string, UiStrings.nuPotContinua);
            }
        } else {
            AddRecipePanel.refreshView(this.panel);
        }
    }
}
