/*
 * Receives parsed rows: addRow gets a full line's values together with its row number, while
 * rowComplete gets only the number of a row sent without data.
 */
package unnamed;

public interface RowSink
{
    public abstract void rowComplete(int row);

    public abstract void addRow(String code, String name, String unit,
                                String series, String number,
                                double unitPrice, double quantity,
                                double discount, int rowNo, double vatRate,
                                double vatBase, double vatSum, String note);
}
