/*
 * Resets the diagnostic form by clearing the input fields and the current selection; the save
 * listener inserts rather than updates when no diagnostic is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel;

public final class DiagnosticRefreshListener implements ActionListener {
    private DiagnosticePanel panel;

    public DiagnosticRefreshListener(DiagnosticePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DiagnosticePanel.clearFields(this.panel);
        DiagnosticePanel.clearSelection(this.panel);
    }
}
