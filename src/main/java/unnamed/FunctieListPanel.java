/*
 * Builds the function list for a FunctiePanel. It creates an ObjectTableModel with the single
 * header "Functie", backed by FunctieRowValues, stores it on the panel and takes its rows from
 * loadFunctions.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.clinica.FunctiePanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class FunctieListPanel extends AbstractListPanel {

    final FunctiePanel panel;

    public FunctieListPanel(FunctiePanel panel) {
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
        FunctiePanel.setTableModel(this.panel, new ObjectTableModel(new String[]{"Functie"}, ColumnWidths.create(2), new FunctieRowValues()));
        return FunctiePanel.getTableModel(this.panel);
    }

    @Override
    public final JPanel createBottomPanel() {
        return null;
    }

    @Override
    public final Vector loadRows() {
        return FunctiePanel.getData(this.panel).loadFunctions();
    }
}
