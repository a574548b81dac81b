/*
 * Table model for an order's sale lines with four text columns: product, quantity, value and
 * currency. Every cell is built as a String, and a null sale list or an out-of-range row or column
 * gives null.
 */
package unnamed;

public final class OrderSalesTableModel extends SalesColumnsTableModel {
	@Override
	public final void initColumns() {
		this._columnNames = new String[]{Labels.produs, Labels.cantitate, Labels.valoare, Labels.valute};
		this._columnTypes = new Class[]{String.class, String.class, String.class, String.class};
	}

	@Override
	public final Object getValueAt(int row, int column) {
		if (this._sales == null) {
			return null;
		} else if (row < this._sales.size() && row >= 0 && column >= 0 && column < this._columnNames.length) {
			String value = "";
			SaleLine line = (SaleLine) this._sales.elementAt(row);
			switch (column) {
				case 0:
					String productName = line.productName;
					String productDetails = line.productDetails;
					// The HTML makes Swing show the name in bold above the italic details; for
					// example, "Soup" and "large" give bold Soup over "(large )".
					value = "<html><b>" + productName + "</b><br/><i>(" + productDetails + " )</i></html>";
					break;
				case 1:
					value = value + line.getQuantity();
					break;
				case 2:
					// The value is formatted with amountDecimals from the profile settings.
					value = value + ColumnWidths.format(line.getValue(), ProfileSettings.getInstance().amountDecimals);
					break;
				case 3:
					value = value + ConfigManager.getInstance().getCurrencyName(line.getCurrency());
			}

			return value;
		} else {
			return null;
		}
	}
}
