/*
 * Sets the forward focus order for the invoice entry row: quantity, unit, discount, net price, VAT
 * price, then the add button. Any other component falls back to the product combo, which is
 * reloaded each time it becomes the default.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class InvoiceFocusTraversalPolicy extends FocusTraversalPolicy {
    private AddFacturaPanel panel;

    public InvoiceFocusTraversalPolicy(AddFacturaPanel addFacturaPanel) {
        super();
        this.panel = addFacturaPanel;
    }

    @Override
    public final Component getComponentAfter(Container container, Component component) {
        // Checked before the equality tests. Leaving a skip component finishes and refreshes the
        // current row, then sends focus to quantity.
        if (ColorUtils.isSkipComponent(component)) {
            AddFacturaPanel.finishRow(this.panel);
            AddFacturaPanel.refreshRow(this.panel);
            return AddFacturaPanel.getQuantityField(this.panel);
        }
        if (component.equals(AddFacturaPanel.getQuantityField(this.panel))) {
            return AddFacturaPanel.getUnitField(this.panel);
        }
        if (component.equals(AddFacturaPanel.getUnitField(this.panel))) {
            return AddFacturaPanel.getDiscountField(this.panel);
        }
        if (component.equals(AddFacturaPanel.getDiscountField(this.panel))) {
            return AddFacturaPanel.getPriceField(this.panel);
        }
        if (component.equals(AddFacturaPanel.getPriceField(this.panel))) {
            return AddFacturaPanel.getVatPriceField(this.panel);
        }
        if (component.equals(AddFacturaPanel.getVatPriceField(this.panel))) {
            return AddFacturaPanel.getAddButton(this.panel);
        }
        // The add button and any unlisted component end up here, so focus wraps back to the
        // product combo after it is reloaded.
        return this.getDefaultComponent(container);
    }

    @Override
    public final Component getComponentBefore(Container container, Component component) {
        return null;
    }

    @Override
    public final Component getDefaultComponent(Container container) {
        AddFacturaPanel.getProductCombo(this.panel).reload();
        return AddFacturaPanel.getProductCombo(this.panel);
    }

    @Override
    public final Component getFirstComponent(Container container) {
        // Unlike getDefaultComponent, this returns the combo without reloading it.
        return AddFacturaPanel.getProductCombo(this.panel);
    }

    @Override
    public final Component getLastComponent(Container container) {
        return AddFacturaPanel.getAddButton(this.panel);
    }
}
