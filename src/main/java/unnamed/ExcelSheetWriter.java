/*
 * Callback of the Excel export: the sheet name and header labels, the first data row, one sheet
 * row per row object, and the footer written after the data.
 */
package unnamed;

import jxl.write.WritableSheet;

public interface ExcelSheetWriter
{
    void writeRow(Object row, WritableSheet sheet, int sheetRow);

    String[] getHeaders();

    String getSheetName();

    int getStartRow(WritableSheet sheet);

    void writeFooter(WritableSheet sheet, int first, int second, int third);
}
