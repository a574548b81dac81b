/*
 * Saves the recipe form as a new product or as an update to the product already loaded. Required
 * fields are checked first, then the article type. After that the flow splits. A new product has
 * its code and name checked and goes to RestLogic.addRecipe. An existing product has its code,
 * price, note, active flag and type written through RestLogic and its own store. Its fields are
 * then set and it is saved through ComparatorUtil. Every early return shows an error or resets a
 * field, and skips the final refreshView.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.RestProductsImpl;
import ro.ixsanix.utils.gui.table.AbstractListPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class SaveRecipeAction implements ActionListener {

    private JPanel toolbar;
    private AddRecipePanel recipePanel;

    public SaveRecipeAction(AddRecipePanel panel, JPanel panel1) {
        recipePanel = panel;
        toolbar = panel1;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        CategoryRecord selectedItem = (CategoryRecord) AddRecipePanel.getCategoryCombo(recipePanel).getSelectedItem();
        String name = AddRecipePanel.getNameField(recipePanel).getText();
        String price = AddRecipePanel.getPriceField(recipePanel).getText();
        // The recipe items are read from the model's _recipeItems vector and are passed on only
        // when a new product is added.
        Vector recipeItems = AddRecipePanel.getRecipeModel(recipePanel)._recipeItems;

        // Nothing happens, and no message is shown, unless a category is selected and both name
        // and price are non-empty text.
        if (selectedItem != null && name != null && name.length() > 0 && price != null && price.length() > 0) {
            // The zero default is replaced only in the update branch; a new product takes its
            // price as cost instead.
            double buyPrice = 0;
            String house = AddRecipePanel.getHouseField(recipePanel).getText();
            // House and section names fall back to the product name when Validators.correctString
            // rejects them. For example, a blank house on a product named Pizza is stored as
            // Pizza.
            if (!Validators.correctString(house)) {
                house = name;
            }
            String section = AddRecipePanel.getSectionField(recipePanel).getText();
            if (!Validators.correctString(section)) {
                section = name;
            }
            final String liber1 = AddRecipePanel.getLiber1Field(recipePanel).getText();
            final String liber2 = AddRecipePanel.getLiber2Field(recipePanel).getText();
            final String note = AddRecipePanel.getNoteField(recipePanel).getText();
            final boolean useInternal = AddRecipePanel.getInternCheckBox(recipePanel).isSelected();
            final boolean active = AddRecipePanel.getActiveCheckBox(recipePanel).isSelected();
            final boolean weigh = AddRecipePanel.getWeighCheckBox(recipePanel).isSelected();
            final ArticleItem article = (ArticleItem) AddRecipePanel.getTypeCombo(recipePanel).getSelectedItem();
            // A type entry with id 1 is refused before any other check, with an error asking the
            // user to set the stock type.
            if (article.id == 1) {
                Dialogs.showError(toolbar, "Setati tipul stocului", Labels.nuPotContinua);
                return;
            }
            boolean valid = false;
            // Services and finished products always pass; every other article type is decided by
            // the profile's allowAnyType setting.
            switch (article.type) {
                case SERVICIU:
                    valid = true;
                    break;
                case PRODUS_FINIT:
                    valid = true;
                    break;
                default:
                    final ProfileSettings instance = ProfileSettings.getInstance();

                    if (instance.allowAnyType) {
                        valid = true;
                    } else {
                        valid = false;
                    }

                    break;
            }
            if (!valid) {
                Dialogs.showError(toolbar, "Tipul de articol ales nu corespunde unui serviciu sau unui produs finit !", Labels.nuPotContinua);
                return;
            }
            try {
                // A null current product means the form holds a new entry; otherwise the loaded
                // product is updated in place.
                if (AddRecipePanel.getCurrentProduct(recipePanel) == null) {
                    int code = 0;
                    try {
                        // The code must parse as an int and must not belong to any product yet. A
                        // taken code is replaced by ComparatorUtil.nextCode() and the save stops,
                        // so the user can review the suggested code and save again.
                        code = Integer.parseInt(AddRecipePanel.getCodeField(recipePanel).getText());
                        if (ComparatorUtil.getInstance().findProductByCode(code) != null) {
                            Dialogs.showError(toolbar, Labels.codDejaFolosit, Labels.nuPotContinua);
                            AddRecipePanel.getCodeField(recipePanel).setText(ComparatorUtil.getInstance().nextCode() + "");
                            AddRecipePanel.getCodeField(recipePanel).requestFocus();
                            return;
                        } else {
                            AddRecipePanel.getCodeField(recipePanel).requestFocus();
                        }
                    } catch (NumberFormatException n) {
                        Dialogs.showError(toolbar, Labels.codIncorect, Labels.nuPotContinua);
                        AddRecipePanel.getCodeField(recipePanel).setText("");
                        AddRecipePanel.getCodeField(recipePanel).setText(ComparatorUtil.getInstance().nextCode() + "");
                        AddRecipePanel.getCodeField(recipePanel).requestFocus();
                        return;
                    }
                    double cost = StringUtils.parseDouble(price);
                    // The barcode is just the numeric code as text, so code 1042 gives the barcode
                    // "1042".
                    String barcode = String.valueOf(code);
                    final boolean duplicateName = ComparatorUtil.getInstance().findProductByName(name) != null;
                    // A name already in use blocks the save only when the profile disallows
                    // duplicate names.
                    if (duplicateName && !ProfileSettings.getInstance().allowDuplicateName) {
                        Dialogs.showError(toolbar, Labels.existaUnProdusCuAcestNume, Labels.nuPotContinua);
                        return;
                    }
                    AddRecipePanel.getLogic(recipePanel).addRecipe(selectedItem.id, name, cost, recipeItems, code, house,
                            section, liber1, liber2, note, useInternal, active, weigh, ((AbstractListPanel) AddRecipePanel.getItemsTable(recipePanel)).tm.data,
                            AddRecipePanel.getPictureSelector(recipePanel).newPictureFile, barcode, AddRecipePanel.getProductSelector(recipePanel).getSelected(),
                            ((ArticleItem) AddRecipePanel.getTypeCombo(recipePanel).getSelectedItem()).id);
                    // After an add, the linked product selector is cleared and focus goes back to
                    // the name field, ready for the next entry.
                    AddRecipePanel.getProductSelector(recipePanel).setSelected((Product) null);
                    AddRecipePanel.getNameField(recipePanel).requestFocus();
                } else {
                    final Product duplicateProduct = ComparatorUtil.getInstance().findProductByName(name);
                    // A name found on a different id blocks the save unless duplicates are
                    // allowed, before anything is written. A match on the product's own id lets
                    // an unchanged name through.
                    if (duplicateProduct != null && duplicateProduct.getId() != AddRecipePanel.getCurrentProduct(recipePanel).getId() && !ProfileSettings.getInstance().allowDuplicateName) {
                        Dialogs.showError(toolbar, Labels.existaUnProdusCuAcestNume, Labels.nuPotContinua);
                        return;
                    }
                    try {
                        int code = Integer.parseInt(AddRecipePanel.getCodeField(recipePanel).getText());
                        // Keeping the product's own code is allowed even though findProductByCode
                        // would find this same product. For example, with cod 15, typing 15
                        // passes; typing 20 when 20 belongs to another product shows an error and
                        // puts 15 back.
                        if (code != AddRecipePanel.getCurrentProduct(recipePanel).getCod() && ComparatorUtil.getInstance().findProductByCode(code) != null) {
                            Dialogs.showError(toolbar, Labels.codDejaFolosit + " : " + code, Labels.nuPotContinua);
                            AddRecipePanel.getCodeField(recipePanel).setText(AddRecipePanel.getCurrentProduct(recipePanel).getCod() + "");
                            AddRecipePanel.getCodeField(recipePanel).requestFocus();
                            return;
                        }
                        AddRecipePanel.getCurrentProduct(recipePanel).setCod(code);
                    } catch (NumberFormatException n) {
                        AddRecipePanel.getCodeField(recipePanel).setText("");
                        AddRecipePanel.getCodeField(recipePanel).requestFocus();
                        return;
                    }
                    buyPrice = StringUtils.parseDouble(price);
                    final RestLogic logic = AddRecipePanel.getLogic(recipePanel);
                    // The item index resolved from the product id addresses every RestLogic update
                    // below, and it is also the second parameter of the type update.
                    final int itemIndex = logic.findItemIndex(AddRecipePanel.getCurrentProduct(recipePanel).getId());
                    logic.updateItemPrice(itemIndex, buyPrice, false);

                    AddRecipePanel.getCurrentProduct(recipePanel).setIdCategorie(selectedItem.id);
                    AddRecipePanel.getCurrentProduct(recipePanel).setName(name);
                    AddRecipePanel.getCurrentProduct(recipePanel).setNumeCasa(house);
                    AddRecipePanel.getCurrentProduct(recipePanel).setNumeSectie(section);
                    AddRecipePanel.getCurrentProduct(recipePanel).setLiber1(liber1);
                    AddRecipePanel.getCurrentProduct(recipePanel).setLiber2(liber2);
                    logic.updateItemNote(itemIndex, note);
                    AddRecipePanel.getCurrentProduct(recipePanel).setUzIntern(useInternal);
                    AddRecipePanel.getCurrentProduct(recipePanel).setExportCantar(weigh);
                    logic.setItemActive(itemIndex, active);
                    // store the article type of the item, rolling back on failure
                    final int typeId = ((ArticleItem) AddRecipePanel.getTypeCombo(recipePanel).getSelectedItem()).id;
                    // The type update runs in its own commit. If it fails, it is logged and rolled
                    // back, but the rest of the save goes on; the connection is released in either
                    // case.
                    try {
                        final RestProductsImpl products = logic.getProductsStore();
                        products.updateTypeStatement.setInt(1, typeId);
                        products.updateTypeStatement.setInt(2, itemIndex);
                        products.updateTypeStatement.execute();
                        logic.connection.commit();
                    } catch (SQLException ex) {
                        Logger.logException(logic, ex);
                        try {
                            if (false) {
                                throw (SQLException) null;
                            }
                            logic.connection.rollback();
                        } catch (SQLException ex1) {
                            Logger.logException(logic, ex1);
                        }
                    } finally {
                        logic.connection.release();
                    }
                    AddRecipePanel.getCurrentProduct(recipePanel).setPictureFile(AddRecipePanel.getPictureSelector(recipePanel).newPictureFile);
                    // The product is saved with the parsed price and the items table data. Prices
                    // and recipe items are then refreshed against the product picked in the
                    // selector, which may be null.
                    ComparatorUtil.getInstance().saveProduct(AddRecipePanel.getCurrentProduct(recipePanel), buyPrice, ((AbstractListPanel) AddRecipePanel.getItemsTable(recipePanel)).tm.data);
                    ComparatorUtil.getInstance().updatePrices(AddRecipePanel.getCurrentProduct(recipePanel).getId(), AddRecipePanel.getProductSelector(recipePanel).getSelected());
                    ComparatorUtil.getInstance().updateRecipeItems(AddRecipePanel.getCurrentProduct(recipePanel).getId(), AddRecipePanel.getProductSelector(recipePanel).getSelected());
                    logic.notifyListeners(2);
                    AddRecipePanel.getProductSelector(recipePanel).setSelected((Product) null);
                    // The selector and the form are reset only after a successful update, so the
                    // next save starts as a new product.
                    AddRecipePanel.clearForm(recipePanel);
                }
                // refreshView runs after both branches but is skipped by every early return above.
                AddRecipePanel.refreshView(recipePanel);
            } catch (NumberFormatException n) {
                n.printStackTrace();
            }
        }
    }
}
