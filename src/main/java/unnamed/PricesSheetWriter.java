/*
 * Exports prices report rows to a JExcelApi sheet, one ProductRow per sheet row starting at row 0.
 * Five columns are always written, and the markup and last cost columns are added only when the
 * report has extra columns. Because of this, getHeaders and writeRow must keep the same column
 * order and the same test.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.prinezo.utils.noarch.Logger;

/** Writes the prices report rows to an excel sheet */
public final class PricesSheetWriter implements ExcelSheetWriter {
    private PricesReport report;

    public PricesSheetWriter(PricesReport r) {
        report = r;
    }

    @Override
    public final void writeFooter(WritableSheet sheet, int row, int startColumn, int endColumn) {
    }

    @Override
    public final void writeRow(Object row, WritableSheet sheet, int row_number) {
        ProductRow pr = (ProductRow) row;
        try {
            // The column index advances after each cell, so the cells land in columns 0 to 4, or
            // in 0 to 6 with extra columns.
            int i = 0;
            sheet.addCell(new Label(i++, row_number, pr.barcode));
            sheet.addCell(new Label(i++, row_number, pr.name));
            sheet.addCell(new jxl.write.Number(i++, row_number, pr.price));
            sheet.addCell(new Label(i++, row_number, pr.internalCode));
            sheet.addCell(new Label(i++, row_number, pr.selected ? "1" : ""));
            if (PricesReport.hasExtraColumns(report)) {
                sheet.addCell(new jxl.write.Number(i++, row_number, Rounding.round(pr.markup, 3)));
                sheet.addCell(new jxl.write.Number(i++, row_number, Rounding.round(pr.lastCost, 3)));
            }
        } catch (RowsExceededException e) {
            // When a cell fails, the error is logged and the rest of the row is skipped; cells
            // already added stay on the sheet.
            Logger.logException(this, e);
        } catch (WriteException e) {
            Logger.logException(this, e);
        }
    }

    @Override
    public final String[] getHeaders() {
        int len = 5;
        if (PricesReport.hasExtraColumns(report)) {
            len = 7;
        }
        String[] strs = new String[len];
        // The array holds all seven headers; copying only the first len gives 5 headers without
        // extra columns and 7 with them, matching the cells writeRow adds.
        System.arraycopy(new String[] { "CodBare", Labels.denumire, Labels.pret, Labels.codIntern, Labels.print,
                "Adaos", "Ultimul pret acz" }, 0, strs, 0, strs.length);
        return strs;
    }

    @Override
    public final String getSheetName() {
        return report.getName();
    }

    @Override
    public final int getStartRow(WritableSheet sheet) {
        return 0;
    }

}
