/*
 * Grid of buttons, five per row, one for each serving table. A click stores that table's id in
 * idServire through ServeOrderListener and disposes the dialog. idServire stays -1 if no button
 * was clicked.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JButton;

public final class ServeOrderDialog extends AdministrationDialog {

	public int idServire = -1;

	public ServeOrderDialog(Vector tables) {
		super("Ordine servire");
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridx = 0;
		gbc.gridy = 0;
		ListIterator li = tables.listIterator();
		while (li.hasNext()) {
			ServeTable table = (ServeTable) li.next();
			// The &nbsp; lines above and below the label make each button three lines tall.
			JButton button = new JButton("<html><center>&nbsp;"
					+ "<br>" + table.label + "<br>&nbsp;</center></html>");
			button.addActionListener(new ServeOrderListener(this, table));
			add(button, gbc);

			// five buttons per row
			gbc.gridx++;
			if (gbc.gridx == 5) {
				gbc.gridx = 0;
				gbc.gridy++;
			}
		}
		pack();
		positionRelativeToOwner(2.0, 2.0);
		setVisible(true);

	}

}
