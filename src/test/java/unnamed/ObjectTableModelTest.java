/*
 * ObjectTableModel hands every cell read, editable check and edit to its VectorTableSource
 * together with the rows it was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class ObjectTableModelTest
{
    /** Rows are String[] {name, quantity}; only the quantity column can be edited. */
    private static final class ArraySource implements VectorTableSource
    {
        @Override
        public Object getValueAt(int row, int column, Vector data)
        {
            return ((String[]) data.elementAt(row))[column];
        }

        @Override
        public boolean isCellEditable(int row, int column)
        {
            return column == 1;
        }

        @Override
        public void setValueAt(Object value, int row, int column, Vector data)
        {
            ((String[]) data.elementAt(row))[column] = (String) value;
        }
    }

    @Test
    public void cellsAndEditsGoThroughTheSource()
    {
        ObjectTableModel model = new ObjectTableModel(new String[] {"Produs", "Cantitate"},
                new Class[] {String.class, String.class}, new ArraySource());
        Vector rows = new Vector();
        rows.add(new String[] {"Supa", "1"});
        rows.add(new String[] {"Paine", "2"});
        model.setRows(rows);

        assertEquals(2, model.getRowCount());
        assertEquals("Paine", model.getValueAt(1, 0));
        assertFalse(model.isCellEditable(1, 0));
        assertTrue(model.isCellEditable(1, 1));

        model.setValueAt("5", 1, 1);
        assertEquals("5", ((String[]) rows.elementAt(1))[1]);
        assertEquals("5", model.getValueAt(1, 1));
        assertSame(rows.elementAt(0), model.getRow(0));
    }
}
