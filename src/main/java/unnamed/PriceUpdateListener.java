/*
 * Recomputes the cost, sale-price ratio and margin fields of the recipe panel for the selected
 * product. It stops with a warning when no product is saved or when the cost calculation reports
 * missing items. Otherwise it shows the cost and derives from it the ratio of the entered price to
 * the VAT-inclusive cost, plus a margin percentage.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Validators;

public final class PriceUpdateListener
implements ActionListener {
    private Component component;
    private AddRecipePanel panel;

    public PriceUpdateListener(AddRecipePanel panel, Component component) {
        this.panel = panel;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        double d;
        if (AddRecipePanel.getSelectedProduct(this.panel) == null) {
            Dialogs.showWarning(this.component, UiStrings.salvatiProdusulIntai, UiStrings.nuPotContinua);
            return;
        }
        try {
            d = AddRecipePanel.calculateCost(this.panel, AddRecipePanel.getSelectedProduct(this.panel).getId());
        } catch (MissingItemsException ex) {
            // The exception's missing list becomes the warning text, and the cost, ratio and
            // margin fields are left as they were.
            String string = RestLogic.formatMissingFields(ex.missing);
            Dialogs.showWarning(this.component, string, UiStrings.nuPotContinua);
            return;
        }
        AddRecipePanel.getCostField(this.panel).setText(Formatter.format(d));
        String string = AddRecipePanel.getPriceInput(this.panel).getText();
        // An invalid price clears the ratio and margin fields so they show no stale values, while
        // the freshly computed cost stays.
        if (Validators.correctDouble(string)) {
            // ratio of the entered price to the cost with VAT added
            double d2 = NumberParser.parse(string) / ((1.0 + VatCalculator.getRate(AddRecipePanel.getRestLogic(this.panel).getVatCategory(AddRecipePanel.getSelectedProduct(this.panel).getId()).vat)) * d);
            AddRecipePanel.getSalePriceField(this.panel).setText(Formatter.format(d2));
            AddRecipePanel.getMarginField(this.panel).setText(Formatter.format((d2 - 1.0) * 100.0));
        } else {
            AddRecipePanel.getSalePriceField(this.panel).setText("");
            AddRecipePanel.getMarginField(this.panel).setText("");
        }
    }
}
