/*
 * Asks the user for a barcode, finds the matching product and runs a database statement that links
 * the barcode for that product, then reloads the prices report. The lookup and the statement both
 * go through the ComparatorUtil singleton. Its connection is committed on success, rolled back
 * after a logged SQL failure and released in the finally block.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.prinezo.utils.noarch.Logger;

/** Looks up a product by barcode and links it */
public final class BarcodeLookupListener implements ActionListener {
    private Component parent;

    private PricesReport report;

    public BarcodeLookupListener(PricesReport r, Component c) {
        report = r;
        parent = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Cancelling the dialog gives a null barcode, which is passed to findByBarcode unchanged.
        String barcode = JOptionPane.showInputDialog((Component) parent, Labels.codBare, "");

        ComparatorUtil logic = ComparatorUtil.getInstance();
        Product prod = null;
        prod = logic.findByBarcode(barcode);
        if (prod == null) {
            Dialogs.showError(parent, Labels.codIncorect, Labels.nuPotContinua);
        } else {
            ComparatorUtil util = ComparatorUtil.getInstance();
            int id = prod.getId();
            try {
                CategoriesImpl categories = util.getCategories();
                // The product id fills both placeholders of the statement.
                categories.linkBarcodeStatement.setInt(1, id);
                categories.linkBarcodeStatement.setInt(2, id);
                categories.linkBarcodeStatement.execute();
                util.connection.commit();
            } catch (SQLException ex) {
                Logger.logException(util, ex);
                try {
                    util.connection.rollback();
                } catch (SQLException ex1) {
                    Logger.logException(util, ex1);
                }
            } finally {
                // Releasing in finally gives the connection back after a commit and after a
                // rollback.
                util.connection.release();
            }
            // The report reloads after a caught SQL failure as well.
            report.reload();
        }
    }
}
