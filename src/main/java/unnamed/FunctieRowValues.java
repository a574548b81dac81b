/*
 * Read-only table source over a Vector of FunctieCode. Column 0 shows the name, every other column
 * is empty, writes are ignored, and elements are cast without a null check.
 */
package unnamed;

import java.util.Vector;

final class FunctieRowValues implements VectorTableSource {

    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        FunctieCode functieCode = (FunctieCode) rows.elementAt(row);
        switch (column) {
            case 0:
                return functieCode.name;
            default:
                return null;
        }
    }
}
