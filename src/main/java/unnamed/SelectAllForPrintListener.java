/*
 * After a confirmation, sets the print flag on the report's rows in memory, calls
 * ComparatorUtil.setPrinted with true and -1, and reloads the report.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/** Marks all products for printing */
public final class SelectAllForPrintListener implements ActionListener {
    private Component parent;

    private PricesReport report;

    public SelectAllForPrintListener(PricesReport r, Component c) {
        report = r;
        parent = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Declining returns before any flag changes.
        if (!Dialogs.confirm(parent, "Selectam toate produsele pt print ", Labels.confirmare)) {
            return;
        }

        for (int i = 0; i < PricesReport.getAllRows(report).size(); i++) {
            ProductRow oldStock = (ProductRow) PricesReport.getTableRows(report).elementAt(i);
            oldStock.selected = true;
        }
        ComparatorUtil.getInstance().setPrinted(true, -1);

        // The reload follows both the row loop and the setPrinted call.
        report.reload();
    }
}
