/*
 * Recalculates product costs for the prices report through RestLogic and then tells the cost table
 * model to redraw every row.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.ixsanix.restaurant.logic.RestLogic;

/** Recalculates the cost and margin */
public final class CostRecalculateListener implements ActionListener {
    private Component parent;

    private PricesReport report;

    public CostRecalculateListener(PricesReport r, Component c) {
        report = r;
        parent = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int n;
        // Only lists of 100 rows or more need confirmation; for example 150 rows shows a prompt
        // naming 150 products, while 99 rows go straight to the calculation.
        if ((n = PricesReport.getCostRows(report).size()) >= 100) {
            if (!Dialogs.confirm(parent, "Voi calcula pretul de cost la " + n + " produse. Posibil sa dureze !"
                    + " Continuam ", Labels.confirmare)) {
                return;
            }
        }

        RestLogic.getInstance().calculateCosts(PricesReport.getCostTargets(report));
        PricesReport.getCostTableModel(report).fireTableDataChanged();
    }
}
