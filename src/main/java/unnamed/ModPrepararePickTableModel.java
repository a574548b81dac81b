/*
 * Read-only table source over a vector of ModPreparare rows that shows only the name in column 0;
 * other columns give null and setValue discards edits.
 */
package unnamed;

import java.util.Vector;

public final class ModPrepararePickTableModel implements VectorTableSource {

    @Override
    public void setValueAt(Object obj, int j, int k, Vector items) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column, Vector items) {
        ModPreparare mo = (ModPreparare) items.elementAt(row);
        switch (column) {
        case 0:
            return mo.name;
        }
        return null;
    }

}
