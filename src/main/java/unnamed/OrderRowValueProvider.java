/*
 * Turns each OrderLine into the text of one cell by filling OrderLogic.itemFormat with a status
 * mark, a colored description, the formatted price, the unit and the currency. Other row objects
 * show their toString.
 */
package unnamed;

import java.awt.Color;
import java.util.Vector;

final class OrderRowValueProvider implements VectorTableSource {

	@Override
	public final Object getValueAt(final int row, final int col, final Vector data) {
			Object value = data.elementAt(row);
			if (value instanceof OrderLine) {
				OrderLine item = (OrderLine) value;
				// Red overrides orange, and orange overrides green.
				Color color = Color.GREEN;
				if (item.printed) {
					color = Color.ORANGE;
				}
				if (item.voided) {
					color = Color.RED;
				}
				// Uses two lowercase hex digits per channel; Color.GREEN gives "#00ff00".
				final String hex = String.format("#%02x%02x%02x", 
						color.getRed(), color.getGreen(), color.getBlue());
				final String description = 
					item.description != null ? item.description : "";
				final String itemLabel = 
					new StringBuilder( "<font bgcolor=\"")
						.append(hex).append("\">")
								.append(description)
								.append("</font>")
									.toString(); 
				// Paid and not deleted gives "/"; unpaid and deleted gives "\"; unpaid, not
				// deleted and sent gives "|". Every other case, including paid and deleted, stays
				// empty.
				String status = "";
				if (item.paid) {
					if (item.deleted) {
						status = "";
					} else {
						status = "/";
					}
				} else {
					if (item.deleted) {
						status = "\\";
					} else {
						if (item.sent) {
							status = "|";
						}
					}
				}  
				// Each placeholder is replaced wherever it occurs, and placeholders absent from
				// the format are simply unused.
				final String result =
					OrderLogic.itemFormat.replace
						("%%platou%%", status).replace("%%ora%%", itemLabel)
							.replace("%%qty%%", 
									ColumnWidths.format(item.price))
									.replace("%%produs%%", item.unit).replace
									("%%detalii%%", item.currency);
				return result;
			}
			return value.toString();
	}


	@Override
	public final boolean isCellEditable(final int row, final int column) {
		return false;
	}


	@Override
	public final void setValueAt(final Object value, 
			final int arg1, final int arg2, final Vector data) {
	}
}
