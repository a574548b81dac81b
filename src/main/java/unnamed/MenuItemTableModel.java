/*
 * Read-only column source for menu item rows. It shows the option name, price, category, product
 * name and quantity, with price and quantity formatted as amounts. setValueAt does nothing, which
 * matches isCellEditable returning false for every cell.
 */
package unnamed;

import java.util.Vector;

final class MenuItemTableModel implements VectorTableSource	{
	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector realData) {
		MenuItemRow r = (MenuItemRow) realData.elementAt(rowIndex);
		switch(columnIndex) {
		case 0:
			return r.optionName;
		case 1:
			return ColumnWidths.formatAmount(r.price);
		case 2:
			return r.category;
		case 3:
			return r.productName;
		case 4:
			return ColumnWidths.formatAmount(r.quantity);
		}
		// Any column index outside 0 to 4 yields null.
		return null;
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final void setValueAt(Object aValue,	int rowIndex, int columnIndex, Vector realData) {}

}
