/*
 * Writes ExpenseRecord rows of the outputs report into a jxl worksheet, one sheet row per record.
 * Column headers and the title come from the panel. Data starts at row zero, and no footer is
 * written.
 */
package unnamed;

import ro.ixsanix.facturi.gui.RaportIesiriPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class RaportIesiriExcelWriter implements ExcelSheetWriter {

    private RaportIesiriPanel panel;

    public RaportIesiriExcelWriter(RaportIesiriPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void writeRow(Object o, final jxl.write.WritableSheet sheet, final int cRow) {
        final ExpenseRecord row = (ExpenseRecord) o;
        try {
            // Columns 0 to 4 and 8 are written as text labels, while columns 5 to 7 are numeric
            // cells holding the raw doubles.
            sheet.addCell(new jxl.write.Label(0, cRow, row.number));
            // When clientName is null, fallbackName is written instead.
            sheet.addCell(new jxl.write.Label(1, cRow, row.clientName != null ? row.clientName : row.fallbackName));
            sheet.addCell(new jxl.write.Label(2, cRow, row.series));
            // The document id is stored as text, so a docId of 1024 becomes the label "1024".
            sheet.addCell(new jxl.write.Label(3, cRow, new StringBuilder().append(row.docId).toString()));
            sheet.addCell(new jxl.write.Label(4, cRow, Formatters.DATE_AND_TIME_FORMAT.format(row.date)));
            sheet.addCell(new jxl.write.Number(5, cRow, row.valueNoVat));
            sheet.addCell(new jxl.write.Number(6, cRow, row.vat));
            sheet.addCell(new jxl.write.Number(7, cRow, row.total));
            sheet.addCell(new jxl.write.Label(8, cRow, row.details.toString()));
        } catch (jxl.write.biff.RowsExceededException e) {
            Logger.logException(this, e);
        } catch (jxl.write.WriteException e) {
            Logger.logException(this, e);
        }
    }

    @Override
    public String[] getHeaders() {
        return RaportIesiriPanel.COLUMN_HEADERS;
    }

    @Override
    public String getSheetName() {
        return this.panel.getName();
    }

    @Override
    public final int getStartRow(final jxl.write.WritableSheet sheet) {
        return 0;
    }

    @Override
    public final void writeFooter(final jxl.write.WritableSheet sheet, final int i, final int i1, final int i2) {
    }
}
