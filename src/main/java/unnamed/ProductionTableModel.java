/*
 * Read-only table source that maps each ProductionRecord row to six columns: id, name, unit,
 * formatted quantity, unit price and total.
 */
package unnamed;

import java.util.Vector;

public final class ProductionTableModel implements VectorTableSource {

	public ProductionTableModel() {
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
		// rowIndex must lie within rows, or elementAt throws ArrayIndexOutOfBoundsException.
		ProductionRecord product = (ProductionRecord) (rows.elementAt(rowIndex));
		switch (columnIndex) {
		case 0:
			return product.id;
		case 1:
			return product.name;
		case 2:
			return product.unit;
		case 3:
			return ColumnWidths.formatInt(product.quantity);
		case 4:
			return ColumnWidths.formatPrice(product.unitPrice);
		case 5:
			return ColumnWidths.formatPrice(product.total);
		}
		// Any column beyond 5 yields null.
		return null;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	 * Ignored, since isCellEditable reports every cell as read-only.
	 */
	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex,
			Vector rows) {
	}

}
