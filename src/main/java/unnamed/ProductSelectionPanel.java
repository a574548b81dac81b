package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ro.ixsanix.nomenclatura.Product;

/**
 * Panel pentru selectarea produselor, grupate pe categorii.
 */
public final class ProductSelectionPanel extends JPanel
{
	/**
	 * Products whose checkboxes are ticked, in the order they were ticked; ProductCheckListener
	 * keeps this vector up to date.
	 */
	Vector chosenProducts;

	public ProductSelectionPanel()
	{
		chosenProducts = new Vector();
		setLayout (new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets (2, 2, 2, 2);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridx = 0;
		gbc.gridy = 0;
		JTabbedPane jtp = new JTabbedPane();
		DataService ds = DataService.getInstance();
		Settings p = Settings.getInstance();
		// The section is looked up by the name in the clinicaSectieAnalize setting; if findByName
		// finds no section, no tabs are added.
		String sectieClinica = p.get ("clinicaSectieAnalize", null);
		ComparatorUtil cu = ComparatorUtil.getInstance();

		// Categoriile sectiei clinice configurate, sau vector gol daca sectia nu exista
		ItemRecord sectie = cu.findSectionByName (sectieClinica);
		Vector categorii;
		if (sectie != null)
		{
			categorii = ComparatorUtil.getInstance().getCategories (
				Integer.valueOf (sectie.id), new CategoryComparator(), 1);
		} else
		{
			categorii = new Vector();
		}

		// One scrollable tab per category, in the order given by CategoryComparator.
		for (int i = 0; i < categorii.size(); i++)
		{
			CategoryRecord cr = (CategoryRecord) categorii.elementAt (i);
			JPanel productsPanel = createProductPanel (cr);
			JScrollPane sp = new JScrollPane (productsPanel,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jtp.add (cr.name, sp);
		}
		add (jtp, gbc);
	}

	/**
	 * Creaza panelul ce expune produsele unei anumite categorii
	 */
	private JPanel createProductPanel (CategoryRecord cr)
	{
		JPanel jp = new JPanel (new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets (2, 2, 2, 2);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridx = 0;
		gbc.gridy = 0;
		ComparatorUtil cu = ComparatorUtil.getInstance();

		Vector products = cu.getProducts (cr);
		for (int i = 0; i < products.size(); i++)
		{
			Product p = (Product) products.elementAt (i);
			JCheckBox cb = new JCheckBox (p.getName(), false);
			cb.addActionListener (new ProductCheckListener (this, cb, p));

			// Starts a new grid row every itemsPerRow boxes. The first item stays at column 0:
			// with 3 per row, items 0-2 go to columns 0-2 and item 3 goes to column 0 of row 1.
			// An itemsPerRow of zero throws ArithmeticException.
			if (i % ProfileSettings.getInstance().itemsPerRow == 0 && i > 0)
			{
				gbc.gridx = 0;
				gbc.gridy++;
			} else if (i > 0)
			{
				gbc.gridx++;
			}
			jp.add (cb, gbc);
		}
		return jp;
	}
}
