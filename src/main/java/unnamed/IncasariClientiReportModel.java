/*
 * Describes the customer receipts report to the report renderer. It has four single-span,
 * read-only columns named by IncasariClientiReport, and ReportEntry rows are shown as code,
 * invoice number, invoice date and formatted amount.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;

public final class IncasariClientiReportModel implements ReportInterface {
    private IncasariClientiReport report;

    public IncasariClientiReportModel(IncasariClientiReport report) {
        this.report = report;
    }

    @Override
    public final int getColumnCount() {
        return 4;
    }

    @Override
    public final int getColumnSpan(int column) {
        return 1;
    }

    @Override
    public final String getColumnName(int i) {
        return IncasariClientiReport.columnNames[i];
    }

    @Override
    public final String getFooter(int i) {
        switch (i) {
            case 0:
                return Labels.total;
            case 3:
                return IncasariClientiReport.getTotalField(report).getText();
        }
        return "";
    }

    @Override
    public final String getTitle() {
        return report.getName();
    }

    @Override
    public final Hashtable getSummaries() {
        return IncasariClientiReport.getColumnFilters(report);
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final String getCellValue(Object data, int column) {
        ReportEntry nir = (ReportEntry) data;
        switch (column) {
            case 0:
                return nir.code;
            case 1:
                return nir.invoiceNumber;
            case 2:
                return nir.invoiceDate;
            case 3:
                return ColumnWidths.format(nir.amount);
        }
        return null;
    }
}
