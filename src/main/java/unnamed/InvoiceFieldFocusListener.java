/*
 * Selects the whole text of the VAT-inclusive price field whenever the watched component gains
 * focus, so typing replaces the old value instead of adding to it. Focus loss is ignored.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class InvoiceFieldFocusListener implements FocusListener {
    private AddFacturaPanel panel;

    public InvoiceFieldFocusListener(AddFacturaPanel addFacturaPanel) {
        this.panel = addFacturaPanel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        AddFacturaPanel.getVatPriceField(this.panel).setSelectionStart(0);
        AddFacturaPanel.getVatPriceField(this.panel).setSelectionEnd(AddFacturaPanel.getVatPriceField(this.panel).getText().length());
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
}
