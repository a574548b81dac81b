/*
 * Lets the user choose an invoice, then finds the row with that id in the report's rows model and
 * loads it into the supplier form. For the matching row it copies the proposed price into the
 * purchase price and refreshes that table row. It then fills in the invoice number and the
 * supplier, clicks the apply button and switches to the third tab.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class SelectInvoiceRowAction implements ActionListener {
    public SelectInvoiceRowAction(FacturiFurnizoriReport report,
            Component component) {
        this.report = report;
        this.component = component;
    }

    public final void actionPerformed(ActionEvent e) {
        int id = FacturiFurnizoriReport.chooseInvoice(report,
                component);
        // A chosen id of zero or less counts as no choice, and nothing changes.
        if (id > 0) {
            // rowIndex is advanced in the for header in step with the enumeration, so it stays the
            // model index of the current row, which fireTableRowsUpdated needs.
            int rowIndex = 0;
            for (Enumeration en = FacturiFurnizoriReport.getRowsModel(report).data
                    .elements(); en.hasMoreElements(); rowIndex++) {
                InvoiceRow row = (InvoiceRow) en.nextElement();
                if (row.id == id) {
                    row.purchasePrice = row.proposedPrice;
                    FacturiFurnizoriReport.getTableModel(
                                    report).fireTableRowsUpdated(rowIndex,
                            rowIndex);
                    FacturiFurnizoriReport.getInvoiceNumberField(
                            report).setText(row.invoiceNumber);
                    FacturiFurnizoriReport.getSupplierSelector(
                            report).select(row.supplierId);
                    // The supplier form is updated after select, so the combo read on the next
                    // line reflects the newly selected supplier.
                    FacturiFurnizoriReport.updateSupplierForm(report);
                    SupplierItem supplier = (SupplierItem) FacturiFurnizoriReport
                            .getSupplierCombo(report).combo.getSelectedItem();
                    FacturiFurnizoriReport
                            .getSupplierNameField(report).setText(
                                    supplier.name);
                    FacturiFurnizoriReport
                            .getApplyButton(report).doClick();
                    FacturiFurnizoriReport.getTabbedPane(
                            report).setSelectedIndex(2);
                    // Only the first row with this id is processed.
                    break;
                }
            }
        }
    }

    private Component component;

    private FacturiFurnizoriReport report;
}
