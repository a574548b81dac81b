/*
 * Writes partner situation rows into a spreadsheet sheet through the jxl library, with headers
 * from the report's column list and the sheet named after the report. Each row fills columns 0 to
 * 6 of row y: the partner name as text, then six numeric cells in the same order the table views
 * use. Output starts at row 0, and no footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;
import ro.prinezo.utils.noarch.Logger;

public final class PartnerSituationSheetWriter implements ExcelSheetWriter
{
    private SituatieParteneriReport report;

    public PartnerSituationSheetWriter(SituatieParteneriReport report)
    {
        this.report = report;
    }

    @Override
    public final void writeRow(Object row, WritableSheet sheet, int y)
    {
        // row must be a PartnerSituationRow; any other object makes the cast throw.
        PartnerSituationRow r = (PartnerSituationRow) row;
        try
        {
            sheet.addCell(new Label(0, y, r.partnerName));
            sheet.addCell(
                new jxl.write.Number(1, y, r.openingBalance));
            sheet.addCell(
                new jxl.write.Number(2, y, r.debit));
            sheet.addCell(
                new jxl.write.Number(3, y, r.credit));
            sheet.addCell(
                new jxl.write.Number(4, y, r.closingBalance));
            sheet.addCell(
                new jxl.write.Number(5, y, r.debitTurnover));
            sheet.addCell(
                new jxl.write.Number(6, y, r.creditTurnover));
        }
        catch (RowsExceededException ex)
        {
            // Write failures are logged rather than rethrown, so the caller sees no exception.
            // RowsExceededException is a subclass of WriteException, so its catch has to stay
            // ahead of the WriteException one.
            Logger.logException(this, ex);
        }
        catch (WriteException ex)
        {
            Logger.logException(this, ex);
        }
    }

    @Override
    public final String[] getHeaders()
    {
        return SituatieParteneriReport.columns;
    }

    @Override
    public final String getSheetName()
    {
        return report.getName();
    }

    @Override
    public final void writeFooter(WritableSheet sheet, int start, int end,
                                  int sums)
    {
    }

    @Override
    public final int getStartRow(WritableSheet sheet)
    {
        return 0;
    }
}
