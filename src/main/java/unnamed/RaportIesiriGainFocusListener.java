/*
 * Refreshes the panel's client field each time the component this listener is attached to gains
 * focus. Losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.facturi.gui.RaportIesiriPanel;

public final class RaportIesiriGainFocusListener implements FocusListener  {

    private RaportIesiriPanel panel;

    public RaportIesiriGainFocusListener(RaportIesiriPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent e) {
        RaportIesiriPanel.getClientField(panel).refresh();
    }

    @Override
    public void focusLost(FocusEvent e) {
    }
}
