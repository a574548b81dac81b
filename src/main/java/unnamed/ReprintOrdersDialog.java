/*
 * Shows a grid of buttons for recent orders, five per row. Each button shows the order's table,
 * its stop time with seconds and its computed value. A click lets ReprintOrderListener store the
 * order and its ProductGroup in selected and table and close the dialog; otherwise both stay null.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Formatters;

public final class ReprintOrdersDialog extends AdministrationDialog {

	public Order selected;

	public ProductGroup table;

	public ReprintOrdersDialog(Vector tables) {
		super("Retiparire note recente");
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0;
		gbc.weighty = 0;
		JLabel label = new JLabel("");
		add(label, gbc);
		gbc.weightx = 1;
		gbc.weighty = 1;

		// Each element of tables is cast to Order, so any other type throws ClassCastException.
		ListIterator li = tables.listIterator();
		while (li.hasNext()) {
			Order product = (Order) li.next();
			
			// The ProductGroup looked up for the order's table builds the zone-and-number label,
			// and the same object is handed to the listener.
			ProductGroup tableDetails = RestLogic.getInstance().getProductGroup(product.getTable());
			String tableLabel = RestLogic.getInstance().formatTable(tableDetails.zone, tableDetails.number);
			double value = RestLogic.getInstance().calculateOrderValue(product, -1);
			
			// The HTML markup stacks three centred lines in one button: table label, stop time and
			// value.
			JButton button = new JButton("<html><center>"
					+ tableLabel
					+ "<br>"
					+ Formatters.TIME_FORMAT_SECS.format(product.getStopTime())
					+"<br>Valoare = "
					+ ColumnWidths.formatAmount(value)								
					+ "</center></html>");
			button.addActionListener(new ReprintOrderListener(this, product, tableDetails));
			// Buttons are not focusable, so the focus requested for the empty label after pack is
			// not drawn to a button.
			button.setFocusable(false);
			add(button, gbc);

			// Wraps after five columns: the sixth order goes to gridx 0, gridy 1.
			gbc.gridx++;
			if (gbc.gridx == 5) {
				gbc.gridx = 0;
				gbc.gridy++;
			}
		}
		this.pack();
		label.requestFocusInWindow();
		positionRelativeToOwner(2.0, 2.0);
		setVisible(true);

	}

}
