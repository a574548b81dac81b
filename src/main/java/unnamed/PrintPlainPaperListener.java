/*
 * Prints the report's selected products on plain paper, using one copy count for every row, and
 * reloads the report when printing happens.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JOptionPane;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.prinezo.utils.noarch.Validators;

/** Prints the selected products on plain paper */
public final class PrintPlainPaperListener implements ActionListener {
    private Component parent;

    private PricesReport report;

    public PrintPlainPaperListener(PricesReport r, Component c) {
        report = r;
        parent = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void actionPerformed(ActionEvent e) {
        String answer = null;
        // The prompt defaults to 1 copy; input rejected by Validators.correctInteger skips
        // printing, so parseInt only receives validated text.
        if (Validators.correctInteger(answer = JOptionPane.showInputDialog(parent, "Numar copii", "1"))) {
            boolean hasPrinted = false;
            final int copies = Integer.parseInt(answer);
            // Unlike the label settings, this source carries the label text Selectate.
            final PlainPaperCopiesSettings source = new PlainPaperCopiesSettings(copies);

            final Vector<ProductRow> data = new Vector(PricesReport.getSelectedRows(report));
            // The print result decides the reload below; when nothing was printed, the report
            // stays as it is.
            hasPrinted = AddressDao.print(parent, data, source, PrintKind.PRODUCT_PLAIN_PAPER, false);

            if (hasPrinted) {
                report.reload();
            }
        }
    }
}
