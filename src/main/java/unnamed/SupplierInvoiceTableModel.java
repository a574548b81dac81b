/*
 * Describes the supplier invoice table for report output. It gives six single-span columns named
 * from the report's headers, cell text for each InvoiceRow, and a footer that shows a total label
 * and the text of the report's net, VAT and grand total fields. The title and summaries come from
 * the report, and the table is never editable.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;
import ro.prinezo.utils.noarch.Formatters;

public final class SupplierInvoiceTableModel implements ReportInterface
{
    private FacturiFurnizoriReport report;

    public SupplierInvoiceTableModel(FacturiFurnizoriReport report)
    {
        this.report = report;
    }

    @Override
    public final int getColumnCount()
    {
        String[] headers = FacturiFurnizoriReport.headers;
        // The fixed count of 6 matches the cases 0 to 5 in getCellValue, so the headers array must
        // have at least six entries for getColumnName.
        return 6;
    }

    @Override
    public final int getColumnSpan(int columnIndex)
    {
        return 1;
    }

    @Override
    public final String getColumnName(int columnIndex)
    {
        return FacturiFurnizoriReport.headers[columnIndex];
    }

    @Override
    public final String getFooter(int columnIndex)
    {
        // The footer shows the label under the date column and the three totals under net, VAT and
        // total; the number and paid columns stay blank.
        switch (columnIndex) {
        case 0:
            return Labels.total;
        case 2:
            // Footers copy the fields' current text, so they show exactly what the form displays,
            // formatting included.
            return FacturiFurnizoriReport.getNetTotalField(report).getText();
        case 3:
            return FacturiFurnizoriReport.getVatTotalField(report).getText();
        case 4:
            return FacturiFurnizoriReport.getGrandTotalField(report).getText();
        }
        return "";
    }

    @Override
    public final String getTitle()
    {
        return report.getName();
    }

    @Override
    public final Hashtable getSummaries()
    {
        return FacturiFurnizoriReport.getFooterData(report);
    }

    @Override
    public final boolean isEditable()
    {
        return false;
    }

    @Override
    public final String getCellValue(Object row, int columnIndex)
    {
        InvoiceRow invoiceRow = (InvoiceRow) row;
        switch (columnIndex) {
        // The cells use the same layout as the on-screen client table: date, number, net, VAT,
        // total and paid.
        case 0:
            return Formatters.DATE_FORMAT_RO.format(invoiceRow.date);
        case 1:
            return invoiceRow.invoiceNumber;
        case 2:
            return ColumnWidths.format(invoiceRow.netAmount);
        case 3:
            return ColumnWidths.format(invoiceRow.vatAmount);
        case 4:
            return ColumnWidths.format(invoiceRow.total);
        case 5:
            return ColumnWidths.format(invoiceRow.paid);
        }
        return null;
    }
}
