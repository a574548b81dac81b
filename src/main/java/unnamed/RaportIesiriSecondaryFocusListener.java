/*
 * Refreshes the panel's secondary field whenever the component it is registered on gains focus.
 * Focus loss is deliberately left without any action.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.facturi.gui.RaportIesiriPanel;

public final class RaportIesiriSecondaryFocusListener implements FocusListener {

    private RaportIesiriPanel panel;

    public RaportIesiriSecondaryFocusListener(RaportIesiriPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        RaportIesiriPanel.getSecondaryField(panel).refresh();
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }
}
