/*
 * Describes the invoices report to a generic report renderer. It has five single-span, read-only
 * columns named by FacturiReport, a footer built from the total label and the report's total
 * field, and cells read from InvoiceRecord rows.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.FacturiReport;

public final class FacturiReportModel implements ReportInterface {
    private FacturiReport report;

    public FacturiReportModel(FacturiReport report) {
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
        return FacturiReport.columnNames[i];
    }

    /**
     * Only column 0 (the total label) and column 4 (the text of the total field) have footer
     * content; every other column gets an empty string.
     */
    @Override
    public final String getFooter(int i) {
        switch (i) {
            case 0:
                return Labels.total;
            case 4:
                return FacturiReport.getTotalField(report).getText();
        }
        return "";
    }

    @Override
    public final String getTitle() {
        return report.getName();
    }

    @Override
    public final Hashtable getSummaries() {
        return FacturiReport.getColumnFilters(report);
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    /**
     * Rows must be InvoiceRecord instances. Column 4 formats the grand total, and any column
     * outside 0 to 4 returns null.
     */
    @Override
    public final String getCellValue(Object data, int column) {
        InvoiceRecord nir = (InvoiceRecord) data;
        switch (column) {
            case 0:
                return nir.furnizor;
            case 1:
                return nir.nrFactura;
            case 2:
                return nir.nrNir;
            case 3:
                return nir.dataEmiteriiString;
            case 4:
                return ColumnWidths.format(nir.totalGeneral);
        }
        return null;
    }
}
