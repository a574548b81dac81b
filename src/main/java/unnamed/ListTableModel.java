/*
 * The table model of the list panels (AbstractListPanel): an ObjectTableModel over a Vector of
 * rows whose cells a VectorTableColumns gives.
 */
package unnamed;

public class ListTableModel extends ObjectTableModel
{
    public ListTableModel(String[] columnNames, Class[] columnClasses, VectorTableColumns source)
    {
        super(columnNames, columnClasses, source);
    }
}
