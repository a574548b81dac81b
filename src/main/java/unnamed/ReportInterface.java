/*
 * Describes a printable report table: its columns (count, span, name, footer text), the title,
 * the extra values shown with it, whether it may be edited, and the text of each cell of a row
 * object.
 */
package unnamed;

import java.util.Hashtable;

public interface ReportInterface
{
    int getColumnCount();

    int getColumnSpan(int column);

    String getColumnName(int column);

    String getFooter(int column);

    String getTitle();

    Hashtable getSummaries();

    boolean isEditable();

    String getCellValue(Object row, int column);
}
