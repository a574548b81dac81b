/*
 * Writes supplier invoice rows to a sheet through the jxl library. The date and number go in as
 * text labels and the four amounts as numeric cells in columns 2 to 5. Headers and the sheet name
 * come from the report, writing starts at row 0, and no footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class SupplierSpreadsheetExporter implements ExcelSheetWriter
{
    private FacturiFurnizoriReport report;

    public SupplierSpreadsheetExporter(FacturiFurnizoriReport furnizori)
    {
        this.report = furnizori;
    }

    @Override
    public final void writeRow(Object row, WritableSheet sheet, int currentRow)
    {
        InvoiceRow invoiceRow = (InvoiceRow) row;
        try {
            sheet.addCell(new Label(0, currentRow, Formatters.DATE_FORMAT_RO.format(invoiceRow.date)));
            sheet.addCell(new Label(1, currentRow, invoiceRow.invoiceNumber));
            // The amounts are written as jxl Number cells, not text, so the spreadsheet can sum
            // them directly.
            sheet.addCell(new jxl.write.Number(2, currentRow, invoiceRow.netAmount));
            sheet.addCell(new jxl.write.Number(3, currentRow, invoiceRow.vatAmount));
            sheet.addCell(new jxl.write.Number(4, currentRow, invoiceRow.total));
            sheet.addCell(new jxl.write.Number(5, currentRow, invoiceRow.paid));
        } catch (RowsExceededException e) {
            Logger.logException(this, e);
        } catch (WriteException e) {
            Logger.logException(this, e);
        }
    }

    @Override
    public final String[] getHeaders()
    {
        return FacturiFurnizoriReport.headers;
    }

    @Override
    public final String getSheetName()
    {
        return report.getName();
    }

    @Override
    public final int getStartRow(WritableSheet sheet)
    {
        // Data is placed from row 0 whatever the sheet already contains.
        return 0;
    }

    @Override
    public final void writeFooter(WritableSheet sheet, int offsetRow, int lastRow, int lastColumn)
    {
    }
}
