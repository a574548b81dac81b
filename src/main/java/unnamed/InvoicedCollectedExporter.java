/*
 * Writes InvoicedCollectedRow objects to a jxl sheet, one row each: the label as a text cell, then
 * invoiced, collected and percent as Number cells. Headers come from
 * InvoicedCollectedReport.COLUMN_NAMES, data starts at row 0, the sheet takes the report's name,
 * and no footer is added.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.InvoicedCollectedReport;
import ro.prinezo.utils.noarch.Logger;

public final class InvoicedCollectedExporter implements ExcelSheetWriter {
  private InvoicedCollectedReport report;

  public InvoicedCollectedExporter(InvoicedCollectedReport report) {
    this.report = report;
  }

  @Override
  public final void writeRow(Object item, WritableSheet sheet, int rowIndex) {
    InvoicedCollectedRow row = (InvoicedCollectedRow)item;
    try {
      sheet.addCell(new Label(0, rowIndex, row.label));
      sheet.addCell(new jxl.write.Number(1, rowIndex, row.invoiced));
      sheet.addCell(new jxl.write.Number(2, rowIndex, row.collected));
      // percent is written as the row's raw double, unlike the formatted text the table shows.
      sheet.addCell(new jxl.write.Number(3, rowIndex, row.percent));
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
    return InvoicedCollectedReport.COLUMN_NAMES;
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
