/*
 * Read-only column source for the sales table. Each SaleLine shows its name, its quantity
 * formatted as a quantity and its cost formatted as an amount, matching the three columns
 * ProductSalesPanel names.
 */
package unnamed;

import java.util.Vector;

final class SaleLineTableModel implements VectorTableSource
{
	@Override
	public final void setValueAt(Object aValue,	int rowIndex, int columnIndex, Vector realData) {}
	
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector realData) {
		SaleLine r = (SaleLine) realData.elementAt(rowIndex);
		switch(columnIndex) {
			case 0:
				return r.name;

			case 1:
				return ColumnWidths.formatQuantity(r.quantity);

			case 2:
				return ColumnWidths.formatAmount(r.cost);
		}
		// Any other column index shows nothing.
		return null;
	}

}
