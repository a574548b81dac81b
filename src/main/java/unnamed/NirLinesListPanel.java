/*
 * Table panel for NirLinesPanel. It builds an ObjectTableModel from the owner's column names, with
 * NirLinesTableModel as the cell source, reads its rows straight from the owner's lines Vector and
 * has no bottom panel.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

final class NirLinesListPanel extends AbstractListPanel {
    final NirLinesPanel panel;
    NirLinesListPanel(NirLinesPanel nirLinesPanel) {
        panel = nirLinesPanel;
    }
    @Override
    public final ObjectTableModel createTableModel() {
        tableModel = new ObjectTableModel(panel.columns, ColumnWidths.create(panel.columns.length), new NirLinesTableModel());
        return tableModel;
    }

    @Override
    public final JPanel createBottomPanel() {
        return null;
    }

    @Override
    public final Vector loadRows() {
        return panel.lines;
    }

    @Override
    public final void doStuff() {
        initialize();
    }
}
