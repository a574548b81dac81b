/*
 * Inverts the selection of every movement in the report. The cancelled flag serves as the
 * selection mark, and the report's selected-movements list is kept in step with it. Afterwards the
 * count label shows how many are now marked and the table is redrawn.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

public final class ToggleSelectionListener implements ActionListener {

    private AnalizeReport report;

    public ToggleSelectionListener(AnalizeReport report) {
        this.report = report;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int selected = 0;
        for (int i = 0; i < AnalizeReport.getAllMovements(report).size(); i++) {
            StockMovement m = (StockMovement) AnalizeReport.getMovements(report).elementAt(i);
            // Each row flips: marked rows are unmarked and removed from the selection, and
            // unmarked rows are added and marked.
            if (m.cancelled) {
                m.cancelled = false;
                AnalizeReport.getSelectedMovements(report).remove(m);
            } else {
                AnalizeReport.getSelectedMovements(report).add(m);
                m.cancelled = true;
            }
            // The count is taken after the flip. For example, three rows with one marked
            // beforehand give a count of two.
            if (m.cancelled) {
                selected++;
            }
        }
        AnalizeReport.getCountLabel(report).setText(String.valueOf(selected));
        AnalizeReport.getTableModel(report).fireTableDataChanged();
    }

}
