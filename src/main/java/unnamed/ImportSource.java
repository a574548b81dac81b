/*
 * The client cards screen's import button: it imports client promotions from Excel
 * (ImportPromotionsAction) into the screen's list.
 */
package unnamed;

import javax.swing.JButton;

import ro.ixsanix.promo.gui.PromotiiClientiList;

public final class ImportSource extends JButton
{
	final PromotiiClientiList list;

	public ImportSource(PromotiiClientiList list)
	{
		super("Import Excel");
		this.list = list;
		addActionListener(new ImportPromotionsAction(this));
	}
}
