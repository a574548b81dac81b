/*
 * Writes CategoryRow objects to a jxl sheet: the label as text, the invoiced and collected totals
 * as numbers, then one number per remaining header column, taken from the row's value list.
 * Headers, sheet name and start row 0 follow the report, and no footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.InvoicedCollectedCategoriesReport;
import ro.prinezo.utils.noarch.Logger;

public final class InvoicedCollectedCategoriesExporter
    implements ExcelSheetWriter {
  private InvoicedCollectedCategoriesReport report;

  public InvoicedCollectedCategoriesExporter(
      InvoicedCollectedCategoriesReport report) {
    this.report = report;
  }

  @Override
  public final void writeRow(Object item, WritableSheet sheet, int rowIndex) {
    CategoryRow row = (CategoryRow)item;
    try {
      // The first three cells use literal indexes while column counts along, so after three
      // increments column is 3 and the loop starts at the first value.
      int column = 0;
      sheet.addCell(new Label(0, rowIndex, row.label));
      column++;
      sheet.addCell(new jxl.write.Number(1, rowIndex, row.invoicedTotal));
      column++;
      sheet.addCell(new jxl.write.Number(2, rowIndex, row.collectedTotal));
      column++;
      // the remaining columns hold the per-category values
      for (; column < InvoicedCollectedCategoriesReport.COLUMN_NAMES
          .length; column++) {
        // With six headers, this writes columns 3, 4 and 5 from getValue(0), getValue(1) and
        // getValue(2). A row with fewer values throws from elementAt, which is not caught here.
        sheet.addCell(new jxl.write.Number(column, rowIndex, row.getValue(column -
            3)));
      }
      return;
    } catch (RowsExceededException e) {
      Logger.logException(this, e);
      return;
    } catch (WriteException e) {
      Logger.logException(this, e);
      return;
    }
  }

  @Override
  public final void writeFooter(WritableSheet sheet, int first, int second,
                                int third) { }

  @Override
  public final String[] getHeaders() {
    return InvoicedCollectedCategoriesReport.COLUMN_NAMES;
  }

  @Override
  public final int getStartRow(WritableSheet sheet) {
    return 0;
  }

  @Override
  public final String getSheetName() {
    return this.report.getName();
  }
}
