/*
 * Table of the targets of the promotion being edited. It has five read-only columns filled by
 * PromoTargetTableModel, and its rows are read straight from the editor's targets vector.
 * PromoTargetRowRemover lets a row be deleted by double-clicking it.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.promo.gui.EditPromotionPanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class PromoTargetListPanel extends AbstractListPanel {
    /**
     * Package-visible so the table model and the row remover can reach the editor's catalog and
     * targets.
     */
    final EditPromotionPanel editPanel;

    public PromoTargetListPanel(EditPromotionPanel editPanel) {
        super();
        this.editPanel = editPanel;
    }

    @Override
    public final ObjectTableModel createTableModel() {
        String[] columns = new String[]{Labels.sectie, Labels.categorie, Labels.produs, Labels.valoare, "Valoare minima nota"};
        this.tm = new ObjectTableModel(columns, ColumnWidths.forColumns(5), new PromoTargetTableModel(this));
        return this.tm;
    }

    @Override
    public final JPanel createBottomPanel() {
        // This list has no bottom panel.
        return null;
    }

    @Override
    public final Vector loadRows() {
        return EditPromotionPanel.getTargets(this.editPanel);
    }

    @Override
    public final void doStuff() {
        // initialize runs first; the row remover is then attached to this.table.
        this.initialize();
        this.table.addMouseListener(new PromoTargetRowRemover(this));
    }
}
