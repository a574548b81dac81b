/*
 * Writes IntrariRow objects into a jxl sheet, one spreadsheet row per item. Columns 0 to 5 become
 * text Label cells and columns 6 to 13 become Number cells. Headers come from
 * IntrariReport.COLUMN_NAMES, data starts at row 0, the sheet is named after the report, and no
 * footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.prinezo.utils.noarch.Logger;

public final class IntrariSheetExporter implements ExcelSheetWriter {
  private IntrariReport report;

  public IntrariSheetExporter(IntrariReport report) {
    this.report = report;
  }

  @Override
  public final void writeRow(Object item, WritableSheet sheet, int rowIndex) {
    IntrariRow row = (IntrariRow)item;
    // Cells are added in order, so if one addCell fails, the cells already added stay in the sheet
    // and the rest of the row is skipped.
    try {
      sheet.addCell(new Label(0, rowIndex, row.name));
      sheet.addCell(new Label(1, rowIndex, row.column1Text));
      sheet.addCell(new Label(2, rowIndex, row.column2Text));
      sheet.addCell(new Label(3, rowIndex, row.column3Text));
      sheet.addCell(new Label(4, rowIndex, row.category));
      sheet.addCell(new Label(5, rowIndex, row.column5Text));
      sheet.addCell(new jxl.write.Number(6, rowIndex, row.column6Value));
      sheet.addCell(new jxl.write.Number(7, rowIndex, row.column7Value));
      sheet.addCell(new jxl.write.Number(8, rowIndex, row.column8Value));
      sheet.addCell(new jxl.write.Number(9, rowIndex, row.column9Value));
      sheet.addCell(new jxl.write.Number(10, rowIndex, row.column10Value));
      sheet.addCell(new jxl.write.Number(11, rowIndex, row.column11Value));
      sheet.addCell(new jxl.write.Number(12, rowIndex, row.column12Value));
      sheet.addCell(new jxl.write.Number(13, rowIndex, row.column13Value));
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
  public final void writeFooter(WritableSheet sheet, int first, int second, int third) {}

  @Override
  public final String[] getHeaders() {
    return IntrariReport.COLUMN_NAMES;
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
