/*
 * Supplies the cells of the client invoice table from a Vector of InvoiceRow objects: the date,
 * the number and four formatted amounts. Only the paid column can be edited. An accepted edit
 * records a payment through Database and updates the report's totals.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

public final class InvoiceClientTableModel implements VectorTableSource
{
    private FacturiClientiReport report;

    public InvoiceClientTableModel(FacturiClientiReport report)
    {
        this.report = report;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        InvoiceRow row = (InvoiceRow) data.elementAt(rowIndex);
        // Columns 0 to 5 are date, number, net, VAT, total and paid; any other index yields null.
        switch (columnIndex) {
        case 0:
            return Formatters.DATE_FORMAT_RO.format(row.date);
        case 1:
            return row.invoiceNumber;
        case 2:
            return ColumnWidths.format(row.netAmount);
        case 3:
            return ColumnWidths.format(row.vatAmount);
        case 4:
            return ColumnWidths.format(row.total);
        case 5:
            return ColumnWidths.format(row.paid);
        }
        return null;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Only column 5, the paid amount, accepts edits; every other column is read-only.
        if (columnIndex == 5)
            return true;
        return false;
    }

    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data)
    {
        String value = (String) aValue;
        InvoiceRow row = (InvoiceRow) data.elementAt(rowIndex);

        // Text that fails the double check is dropped silently and the row keeps its old paid
        // value.
        if (!Validators.correctDouble(value)) return;

        // The parsed value is rounded to two decimals before it is stored anywhere, so the
        // database and the row hold the same figure.
        double amount = MathUtils.round(StringUtils.parseDouble(value), 2);
        // The payment is recorded first, and the id returned replaces the row's paymentId; the
        // displayed paid value changes only after this call returns.
        row.paymentId = Database.getInstance().recordPayment(
            row.invoiceId, amount, FacturiClientiReport.getPaymentContext(report)
        );

        row.paid = amount;
        // No table event is fired here; only the totals are recomputed.
        FacturiClientiReport.updateTotals(report);
    }
}
