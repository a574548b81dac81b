/*
 * Maps ProductAttribute rows to two columns, the name in column 0 and the value in column 1. Only
 * the value column is editable or written back.
 */
package unnamed;

import java.util.Vector;

final class AttributesTableModel
implements VectorTableColumns {
    AttributesTableModel() {
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data) {
        // Every row must be a ProductAttribute; any column index other than 0 or 1 yields null.
        ProductAttribute productAttribute = (ProductAttribute)data.elementAt(rowIndex);
        switch (columnIndex) {
            case 0: {
                return productAttribute.name;
            }
            case 1: {
                return productAttribute.value;
            }
        }
        return null;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        if (columnIndex == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector data) {
        // Edits are written straight into the ProductAttribute held in the data vector, with the
        // new value cast to String; other columns are ignored.
        if (columnIndex == 1) {
            ((ProductAttribute)data.elementAt(rowIndex)).value = (String)value;
        }
    }
}
