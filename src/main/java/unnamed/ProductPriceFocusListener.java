/*
 * Focus listener for the net price field of the invoice panel. On focus it selects the whole text
 * so typing replaces it. On leaving, it fills the VAT-inclusive price field from the entered
 * price.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.utils.noarch.Validators;

public final class ProductPriceFocusListener implements FocusListener {
    private AddFacturaPanel panel;

    public ProductPriceFocusListener(AddFacturaPanel addFacturaPanel) {
        this.panel = addFacturaPanel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        AddFacturaPanel.getPriceField(this.panel).setSelectionStart(0);
        AddFacturaPanel.getPriceField(this.panel).setSelectionEnd(AddFacturaPanel.getPriceField(this.panel).getText().length());
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        Product product;
        // Nothing is derived when the price is not editable or no product is chosen. A non-numeric
        // entry shows a warning and empties the field.
        if (!AddFacturaPanel.isPriceEditable(this.panel)) {
            return;
        }
        if ((product = (Product) AddFacturaPanel.getProductCombo(this.panel).getSelectedItem()) == null) {
            return;
        }
        if (!Validators.correctDouble(AddFacturaPanel.getPriceField(this.panel).getText())) {
            Dialogs.showWarning(AddFacturaPanel.getDialogParent(this.panel), "Pretul fara tva nu este un numar", Labels.nuPotContinua);
            AddFacturaPanel.getPriceField(this.panel).setText("");
            return;
        }
        // Both branches below round and format to one more decimal than the profile setting, via
        // ++n.
        int n = ProfileSettings.getInstance().decimals;
        double d = StringUtils.parseDouble(AddFacturaPanel.getPriceField(this.panel).getText());
        // With the include-VAT box clear, the price is grossed up by the product category's tax
        // rate, whose ratio is first rounded to 2 decimals. For example, 2 decimals, a price of
        // 100 and a ratio of 0.19 give 100 × 1.19 = 119.000. With the box ticked, the price is
        // only rounded and copied.
        if (!AddFacturaPanel.getIncludeVatBox(this.panel).isSelected()) {
            CategoryRecord categoryRecord = ComparatorUtil.getInstance().getCategory(product.getIdCategorie());
            TaxRateManager taxRateManager = TaxRateManager.getInstance();
            int n2 = categoryRecord.taxGroupId;
            double d2 = MathUtils.round(MathUtils.toRatio(taxRateManager.getTax(n2).rate), 2);
            d2 = MathUtils.round(d * (d2 + 1.0), n + 1);
            AddFacturaPanel.getVatPriceField(this.panel).setText(ColumnWidths.format(d2, ++n));
        } else {
            double d3 = d;
            d3 = MathUtils.round(d3, ++n);
            AddFacturaPanel.getVatPriceField(this.panel).setText(ColumnWidths.format(d3, n));
        }
    }
}
