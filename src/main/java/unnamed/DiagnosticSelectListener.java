/*
 * Passes both a row selection and a finished cell edit to DiagnosticePanel.select, treating the
 * row object as a DiagnosticCode; the edited value and the column are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel;

public final class DiagnosticSelectListener implements EditListener {
    private DiagnosticePanel panel;

    public DiagnosticSelectListener(DiagnosticePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAfterEdit(Object row, Object value, int column) {
        DiagnosticCode diagnosticCode = (DiagnosticCode) row;
        DiagnosticePanel.select(panel, diagnosticCode);
    }

    @Override
    public final void onSelect(Object row) {
        DiagnosticCode diagnosticCode = (DiagnosticCode) row;
        DiagnosticePanel.select(panel, diagnosticCode);
    }
}
