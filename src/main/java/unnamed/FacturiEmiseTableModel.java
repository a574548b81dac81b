/*
 * Supplies cell values for a read-only table of issued invoices, one invoice per element of the
 * given vector. The report passed to the constructor is not kept.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.Formatters;

public final class FacturiEmiseTableModel implements VectorTableSource {
    public FacturiEmiseTableModel(FacturiEmiseReport report) {
    }

    @Override
    public final void setValueAt(Object value, int row, int column, Vector data) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector data) {
        // Column order differs from the Excel export: there is no tax-id column here, so number
        // and series is column 1 and the amounts are columns 5 to 7.
        IssuedInvoice invoice = (IssuedInvoice)data.elementAt(row);
        switch (column) {
            case 0:
                return invoice.clientName;

            case 1:
                return invoice.getNumberAndSeries();

            case 2:
                return invoice.referenceNumber;

            case 3:
                return Formatters.DATE_FORMAT_RO.format(invoice.date);

            case 4:
                InvoiceStatusNames.getInstance();
                // Same status text as the Excel export: the status name plus the report's suffix
                // for this invoice.
                return InvoiceStatusNames.getName(invoice.status) + FacturiEmiseReport.getStatusSuffix(invoice);

            case 5:
                // Amounts pass through ColumnWidths.formatAmount before display.
                return ColumnWidths.formatAmount(invoice.value);

            case 6:
                return ColumnWidths.formatAmount(invoice.vat);

            case 7:
                return ColumnWidths.formatAmount(invoice.total);

            default:
                // Any column index above 7 yields null, which a default renderer shows as an empty
                // cell.
                return null;

        }
    }
}
