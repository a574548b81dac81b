/*
 * Read-only cell source for the percentage table: no cell is editable, writes are ignored, and
 * each value is read from the ProductPrice at the row index.
 */
package unnamed;

import java.util.Vector;

final class ProcentTableModel implements VectorTableSource {
    @Override
	public final void setValueAt(Object obj, int i, int j, Vector vector) {
    }

    @Override
	public final boolean isCellEditable(int i, int j) {
        return false;
    }

    @Override
	public final Object getValueAt(int i, int j, Vector vector) {
        ProductPrice procent = (ProductPrice)vector.elementAt(i);
        switch(j)
        {
        case 0: // '\000'
            return procent.code;

        case 1: // '\001'
            return procent.name;

        case 2: // '\002'
            // The value column shows the double converted to text, so 12.5 is shown as "12.5"; any
            // column past 2 returns null.
            return (new StringBuilder()).append(procent.value).toString();
        }
        return null;
    }
}
