/*
 * Builds the diagnostic list for a DiagnosticePanel. It creates a two-column ObjectTableModel
 * backed by DiagnosticRowValues, stores it on the panel so the save and delete listeners can
 * reload it, and takes its rows from loadDiagnostics.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.clinica.DiagnosticePanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class DiagnosticListPanel extends AbstractListPanel {

    final DiagnosticePanel panel;

    public DiagnosticListPanel(DiagnosticePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void doStuff() {
        initialize();
    }

    @Override
    public final ObjectTableModel createTableModel() {
        // The model is stored on the panel and then read back, so the panel and the list share one
        // instance.
        DiagnosticePanel.setTableModel(this.panel, new ObjectTableModel(new String[]{"Cod Diagnostic", "Denumire Diagnostic"}, ColumnWidths.create(2), new DiagnosticRowValues()));
        return DiagnosticePanel.getTableModel(this.panel);
    }

    @Override
    public final JPanel createBottomPanel() {
        return null;
    }

    @Override
    public final Vector loadRows() {
        return DiagnosticePanel.getData(this.panel).loadDiagnostics();
    }
}
