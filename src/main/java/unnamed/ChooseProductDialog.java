/*
 * Builds a grid of product buttons and records the one clicked in chosenProduct. Each button gets
 * a ChooseProductListener that sets the field and then disposes the dialog.
 */
package unnamed;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

public final class ChooseProductDialog extends AdministrationDialog {

	/**
	 * Stays null unless a product button was clicked, because ChooseProductListener is the only
	 * code here that sets it.
	 */
	public MenuItemRow chosenProduct;

	public ChooseProductDialog(Vector products) {
		super("Alegeti produsul");
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0;
		gbc.weighty = 0;
		// empty label that takes the initial focus
		JLabel label = new JLabel("");
		add(label, gbc);
		// Weights are raised only after the label is added, so the product buttons share any extra
		// space while the label keeps its preferred size.
		gbc.weightx = 1;
		gbc.weighty = 1;
		// Each element must be a MenuItemRow or the cast throws ClassCastException. An empty
		// vector gives a dialog holding only the label.
		ListIterator<MenuItemRow> li = products.listIterator();
		while (li.hasNext()) {
			MenuItemRow menu = (MenuItemRow) li.next();
			JButton button = new JButton(menu.label);
			button.setFont(new Font(null, Font.BOLD, ProfileSettings.getInstance().fontSize));
			button.addActionListener(new ChooseProductListener(this, menu));
			add(button, gbc);

			// Wraps after five columns: the sixth product goes to gridx 0, gridy 1.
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
