/*
 * Builds the single HTML text of each order row in an ErpMainPanel list from an Order in the
 * Vector. The text starts with the start time, and for a client id above 0 it adds the delivery
 * address, the order id, the client and the order total. Cells are read-only and writes are
 * ignored.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Formatters;

public final class OrderTableValues implements VectorTableSource {
		
	private ErpMainPanel panel;
	public OrderTableValues(ErpMainPanel panel) {
		this.panel = panel;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex, Vector data) {
		Order order = (Order) data.get(rowIndex);
		int clientID = order.getIdClient();
		long startTime = order.getStartTime();
		Timestamp now = new Timestamp(startTime);

		Timestamp now2 = DateUtils.now();
		String value = "<html>";

		boolean sameDay = DateUtils.isSameDay(now, now2);
		// An order started today shows only the time; an order from any other day shows short date
		// and time.
		if (sameDay) {
			value = value + Formatters.TIME_FORMAT.format(now);
		} else {
			value = value + Formatters.SHORT_DATE_AND_TIME_FORMAT.format(now);
		}

		String id = order.getId() + " ";
		// With a client id of 0 or less, the text is only "<html>" plus the time. If the client
		// lookup gives null, the address and id are skipped but the total is still added.
		if (clientID > 0) {
			Client client = GroupManager.getInstance().getClient(clientID);
			if (client != null) {
				value = value + " " + order.getAdresaLivrare() + "<br>";
				id = id + client.toString();
				value = value + " " + id;
			}

			value = value + " = " + ColumnWidths.formatAmount(ErpMainPanel.getLogic(this.panel).getOrderTotal(order, -1));
			value = value + "</html>";
		}

		return value;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int colIndex) {
		return false;
	}

	@Override
	public void setValueAt(Object newValue, int rowIndex, int colIndex, Vector data) {
	}
}
