/*
 * Receives a spreadsheet as it is read: groupStart/groupEnd around each sheet (with its name),
 * rowStart/rowEnd around each row, and onValue for each cell (a type, the column and the text).
 */
package unnamed;

public interface DocumentParserHandler
{
    void rowStart();

    void rowEnd();

    void groupStart(String name);

    void groupEnd(String name);

    void onValue(int type, int column, String value);
}
