/*
 * Cell values of a table whose rows are kept in a Vector: ObjectTableModel asks its source for
 * each cell's value, whether a cell may be edited, and hands it the edited values back.
 */
package unnamed;

import java.util.Vector;

public interface VectorTableSource
{
    Object getValueAt(int row, int column, Vector data);

    boolean isCellEditable(int row, int column);

    void setValueAt(Object value, int row, int column, Vector data);
}
