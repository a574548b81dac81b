package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import ro.ixsanix.nomenclatura.Product;

/**
 * Listener al produsului bifat pentru a fi adaugat / sters din selectie
 */
final class ProductCheckListener implements ActionListener
{
	// Cutia cu produsul curent
	private JCheckBox checkBox;

	// Produsul asociat cutiei
	private Product product;

	// Panelul parinte ce tine produsele selectate
	private ProductSelectionPanel pan;

	ProductCheckListener (ProductSelectionPanel pan, JCheckBox checkBox,
		Product product)
	{
		this.pan = pan;
		this.checkBox = checkBox;
		this.product = product;
	}

	// Adauga sau sterge elementul din vectorul de produse selectate
	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		// Each tick adds one entry and each untick removes the first equal entry, so the vector
		// follows the checkbox state.
		if (checkBox.isSelected())
		{
			pan.chosenProducts.add (product);
		} else
		{
			pan.chosenProducts.remove (product);
		}
	}
}
