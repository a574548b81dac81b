/*
 * After a confirmation, clears the print flag of the report's rows in memory, calls
 * ComparatorUtil.setPrinted with false and -1, and reloads the report.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/** Clears the print selection of all products */
public final class DeselectAllListener implements ActionListener {
    private Component parent;

    private PricesReport report;

    public DeselectAllListener(PricesReport r, Component c) {
        report = r;
        parent = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        // Declining leaves every flag unchanged.
        if (!Dialogs.confirm(parent, "Selectia curenta se va pierde. Continuam", Labels.confirmare)) {
            return;
        }

        for (int i = 0; i < PricesReport.getRowList(report).size(); i++) {
            ProductRow oldStock = (ProductRow) PricesReport.getRowData(report).elementAt(i);
            oldStock.selected = false;
        }
        ComparatorUtil.getInstance().setPrinted(false, -1);

        // The reload comes last, after both the in-memory change and the setPrinted call.
        report.reload();
    }
}
