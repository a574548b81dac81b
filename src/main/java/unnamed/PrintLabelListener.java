/*
 * Prints labels for the report's selected products, using the number of copies the user types, and
 * reloads the report if printing happened.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.prinezo.utils.noarch.Validators;

/** Prints labels for the selected products */
public final class PrintLabelListener implements ActionListener {
    private Component parent;

    private PricesReport report;

    public PrintLabelListener(final PricesReport r, final Component c) {
        report = r;
        parent = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void actionPerformed(final ActionEvent e) {
        String answer = null;
        // The dialog starts at 1; input that fails Validators.correctInteger ends the action
        // without printing.
        if (Validators.correctInteger(answer = JOptionPane.showInputDialog(parent, "Numar copii", "1"))) {
            final int copies = Integer.parseInt(answer);
            final LabelCopiesSettings source = new LabelCopiesSettings(copies);

            // The selected rows are copied into a new Vector before printing.
            final Vector<ProductRow> data = new Vector(PricesReport.getSelectedRows(report));
            final boolean hasPrinted = AddressDao.print(parent, data, source, PrintKind.PRODUCT_LABEL, false);

            // AddressDao.print reports whether anything was printed, and the report reloads only
            // in that case.
            if (hasPrinted) {
                report.reload();
            }
        }
    }
}
