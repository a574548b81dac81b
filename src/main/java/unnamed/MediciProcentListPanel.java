/*
 * Supplies the percentage table of a MediciProcentePanel through the AbstractListPanel hooks.
 * createTableModel builds a three-column ObjectTableModel backed by ProcentTableModel and stores
 * it in the panel, so the save and delete listeners reach this same model through getTableModel.
 * loadRows takes its rows from the panel's data service.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class MediciProcentListPanel extends AbstractListPanel {
    final MediciProcentePanel panel;

    public MediciProcentListPanel(MediciProcentePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void doStuff() {
        initialize();
    }

    @Override
    public final ObjectTableModel createTableModel() {
		// The column names line up with ProcentTableModel's column indices 0, 1 and 2.
		MediciProcentePanel.setTableModel(panel, new ObjectTableModel(new String[] {
            "Medic", Labels.categorie, "Procent"
        }, ColumnWidths.getWidths(7), new ProcentTableModel()));
        return MediciProcentePanel.getTableModel(panel);
    }

    @Override
    public final JPanel createBottomPanel() {
        // Returning null means the list is built without a bottom panel.
        return null;
    }

    @Override
    public final Vector loadRows() {
        return MediciProcentePanel.getDataService(panel).getItems();
    }
}
