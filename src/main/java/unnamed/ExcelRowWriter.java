/*
 * Writes issued invoices to an Excel sheet through the jxl library, one invoice per row across
 * nine columns: client, tax id, number and series, reference, date, status, value, VAT and total.
 * getHeaders lists the column titles in the same order that writeRow fills them. getSheetName
 * takes the report's name, getStartRow returns 0, and writeFooter adds nothing.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class ExcelRowWriter implements ExcelSheetWriter {
    public ExcelRowWriter(FacturiEmiseReport report) {
        this.report = report;
    }

    private FacturiEmiseReport report;

    @Override
    public final void writeRow(Object item, WritableSheet sheet, int row) {
        IssuedInvoice invoice = (IssuedInvoice)item;
        try {
            String text = invoice.clientName;
            Label label;
            // Columns 0 to 5 are written as text Label cells; columns 6 to 8 are written as jxl
            // Number cells.
            label = new Label(0, row, text);
            sheet.addCell(label);
            text = invoice.clientTaxId;
            label = new Label(1, row, text);
            sheet.addCell(label);
            text = invoice.getNumberAndSeries();
            label = new Label(2, row, text);
            sheet.addCell(label);
            text = invoice.referenceNumber;
            label = new Label(3, row, text);
            sheet.addCell(label);
            // The date goes in as text formatted with DATE_FORMAT_RO, not as an Excel date cell.
            text = Formatters.DATE_FORMAT_RO.format(invoice.date);
            label = new Label(4, row, text);
            sheet.addCell(label);
            InvoiceStatusNames.getInstance();
            // The status text is the status name followed by the report's suffix for this invoice,
            // the same text the on-screen table shows.
            String status = InvoiceStatusNames.getName(invoice.status) + FacturiEmiseReport.getStatusSuffix(invoice);
            label = new Label(5, row, status);
            sheet.addCell(label);
            sheet.addCell(new jxl.write.Number(6, row, invoice.value));
            sheet.addCell(new jxl.write.Number(7, row, invoice.vat));
            sheet.addCell(new jxl.write.Number(8, row, invoice.total));
        } catch (RowsExceededException e) {
            Logger.logException(this, e);
        } catch (WriteException e) {
            Logger.logException(this, e);
        }

    }

    @Override
    public final void writeFooter(WritableSheet sheet, int row, int firstColumn, int lastColumn) {
    }

    @Override
    public final String[] getHeaders() {
        // The order of these titles must match the column indexes used in writeRow, or headers and
        // data will not line up.
        return new String[] {Labels.client, "CUI/CNP", "Numar si serie", "Referinta", Labels.data, Labels.status, Labels.valoare, Labels.tva, Labels.total};
    }

    @Override
    public final String getSheetName() {
        return this.report.getName();
    }

    @Override
    public final int getStartRow(WritableSheet sheet) {
        return 0;
    }
}
