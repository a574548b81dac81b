/*
 * Describes the supplier payments report to the report renderer. It has five single-span,
 * read-only columns named by PlatiFurnizoriReport, shows ReportEntry rows as name, code, invoice
 * number, date and formatted amount, and uses the report's column filters as summaries.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.PlatiFurnizoriReport;

public final class PlatiFurnizoriReportModel implements ReportInterface {
    private PlatiFurnizoriReport report;

    public PlatiFurnizoriReportModel(PlatiFurnizoriReport report) {
        this.report = report;
    }

    @Override
    public final int getColumnCount() {
        return 5;
    }

    @Override
    public final int getColumnSpan(int column) {
        return 1;
    }

    @Override
    public final String getColumnName(int i) {
        return PlatiFurnizoriReport.columnNames[i];
    }

    @Override
    public final String getFooter(int i) {
        switch (i) {
            case 0:
                return Labels.total;
            case 4:
                return PlatiFurnizoriReport.getTotalField(report).getText();
        }
        return "";
    }

    @Override
    public final String getTitle() {
        return report.getName();
    }

    @Override
    public final Hashtable getSummaries() {
        return PlatiFurnizoriReport.getColumnFilters(report);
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
                return nir.name;
            case 1:
                return nir.code;
            case 2:
                return nir.invoiceNumber;
            case 3:
                return nir.invoiceDate;
            case 4:
                return ColumnWidths.format(nir.amount);
        }
        return null;
    }
}
