/*
 * Reloads the invoice panel's product combo each time the watched component gains focus, so the
 * list is fresh on entry. Losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class InvoicePanelFocusGainedListener implements FocusListener {
    private AddFacturaPanel panel;

    public InvoicePanelFocusGainedListener(AddFacturaPanel addFacturaPanel) {
        this.panel = addFacturaPanel;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        AddFacturaPanel.getProductCombo(this.panel).reload();
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
}
