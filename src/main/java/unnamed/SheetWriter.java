/*
 * Writes one report to a jxl sheet: the title and header labels, one sheet row per row object,
 * and the summary rows below the data.
 */
package unnamed;

import jxl.write.WritableSheet;

public interface SheetWriter
{
    int getSummaryRows(WritableSheet sheet);

    void writeSummary(WritableSheet sheet, int row, int columnCount, int rowCount);

    String[] getHeaders();

    String getTitle();

    void writeRow(Object row, WritableSheet sheet, int sheetRow);
}
