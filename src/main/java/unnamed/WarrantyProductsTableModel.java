/*
 * Read-only single-column model that shows each row's Product through toString. The column index
 * is ignored, cells are never editable and setValueAt does nothing.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

final class WarrantyProductsTableModel
implements VectorTableColumns {
    WarrantyProductsTableModel() {
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data) {
        return ((Product)data.get(rowIndex)).toString();
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector data) {
    }
}
