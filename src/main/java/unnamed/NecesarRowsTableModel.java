/*
 * Adapts a Vector of ProductItem rows to a read-only five-column table. Edits are ignored, and
 * getValueAt returns name, unit, then formatted price, VAT and stock for the row at the given
 * index.
 */
package unnamed;

import java.util.Vector;

	public final class NecesarRowsTableModel implements VectorTableSource {

		public final void setValueAt(Object value, int rowIndex, int columnIndex,
				Vector rows) {
		}

		public final boolean isCellEditable(int rowIndex, int columnIndex) {
			return false;
		}

		public final Object getValueAt(int rowIndex, int columnIndex, Vector rows) {
			ProductItem item = (ProductItem) rows.elementAt(rowIndex);
			switch (columnIndex){
			case 0:return item.name;
			case 1:return item.unit;
			case 2:return NumberFormatting.format(item.price );
			case 3:return NumberFormatting.format(item.vat );
			case 4:return NumberFormatting.format(item.stock );
			}
			return null;
		}
	}
