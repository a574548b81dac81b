/*
 * After a confirmation, empties the owner panel's table data vector, notifies the table model and
 * recomputes the totals.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

final class ClearScreenAction implements ActionListener {
    ClearScreenAction(ImportMenuMouseListener owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        if (Dialogs.confirm(owner.sourcePanel, "Stergem toate produsele de pe ecran",
                Labels.confirmare)) {
            EditNirPanel.getTableModel(owner.panel).data.removeAllElements();
            // Removing elements straight from the vector does not notify the table, so the
            // data-changed event is fired by hand before the totals are recomputed.
            EditNirPanel.getTableModel(owner.panel).fireTableDataChanged();
            EditNirPanel.refreshTotals(owner.panel);
        }
    }

    private ImportMenuMouseListener owner;
}
