/*
 * Adapts a FacturiEmiseReport to the eight-column ReportInterface for issued invoices. Headers,
 * the title and the header map come from the report. Each row is an InvoiceRecord turned into
 * display strings. The summary row shows a label and three totals that the report computes. The
 * report given to the constructor is the only state, and every method reads from it.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.Formatters;

public final class FacturiEmiseTableModel2 implements ReportInterface {

    private FacturiEmiseReport report;

    public FacturiEmiseTableModel2(final FacturiEmiseReport report) {
        this.report = report;
    }

    @Override
    public int getColumnCount() {
        // This must match the columns the switch statements below handle, which are indices 0 to
        // 7.
        return 8;
    }

    @Override
    public int getColumnSpan(int col) {
        return 1;
    }

    @Override
    public String getColumnName(final int i) {
        // There is no bounds check here, so an index beyond the header array throws
        // ArrayIndexOutOfBoundsException.
        return FacturiEmiseReport.COLUMN_HEADERS[i];
    }

    @Override
    public String getFooter(int i) {
        // Column 0 holds the total label and columns 1 to 4 stay blank. Columns 5, 6 and 7 show
        // the net, VAT and grand total text read from the report, and any other index yields null.
        switch (i) {
            case 0:
                return Labels.total;
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return FacturiEmiseReport.getTotalOnlyNet(report).getText();
            case 6:
                return FacturiEmiseReport.getTotalOnlyTva(report).getText();
            case 7:
                return FacturiEmiseReport.getTotal(report).getText();
        }
        return null;
    }

    @Override
    public String getTitle() {
        return report.getName();
    }

    @Override
    public Hashtable getSummaries() {
        return FacturiEmiseReport.getHeaderMap(report);
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public String getCellValue(final Object rowObject, final int column) {
        // Each row object must be an InvoiceRecord, otherwise this cast throws ClassCastException.
        final InvoiceRecord row = (InvoiceRecord) rowObject;
        switch (column) {
            case 0:
                return row.number;
            case 1:
                return row.getClient();
            case 2:
                return row.series;
            case 3:
                return Formatters.DATE_FORMAT_RO.format(row.date);
            case 4:
                FacturiEmiseQueries.getInstance();
                // Column 4 joins the client name looked up by the record's clientId with the
                // report's description of the row.
                return new StringBuilder().append(FacturiEmiseQueries.getClientName(row.clientId)).append(FacturiEmiseReport.describeRow(row)).toString();
            case 5:
                // All three money columns go through ColumnWidths.formatValue, so they share one
                // format.
                return ColumnWidths.formatValue(row.valueNoVat);
            case 6:
                return ColumnWidths.formatValue(row.vat);
            case 7:
                return ColumnWidths.formatValue(row.total);
        }
        return null;
    }
}
