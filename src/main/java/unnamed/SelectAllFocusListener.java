/*
 * Selects all text in the panel's input field when focus is gained and clears the selection when
 * focus is lost, so typing replaces the whole value.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class SelectAllFocusListener implements FocusListener {
    public SelectAllFocusListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void focusGained(FocusEvent event) {
        AddFacturaPanel.getInputField(this.panel).selectAll();
    }

    @Override
    public final void focusLost(FocusEvent event) {
        // select(0, 0) collapses the selection to the start without changing the text.
        AddFacturaPanel.getInputField(this.panel).select(0, 0);
    }
}
