/*
 * Shows a message dialog with the text describeStock builds from getRecipesUsing for the row's
 * stock id, titled with the row name, and then hides the popup menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.StockViewPanel;

// Afiseaza lista de retete in care este folosit stocul
final class ShowStockUsageAction implements ActionListener {
	private StockRow row;
	private JPopupMenu menu ;
	private StockPopupContext owner;
	ShowStockUsageAction(StockPopupContext context, StockRow p, JPopupMenu m) {
		owner = context; row = p; menu = m; 
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		StockViewPanel.getStockLogic(owner.stockPanel);
		// No permission check is made before the list is shown.
		String s = StockLogic.describeStock(
				StockViewPanel.getStockLogic(owner.stockPanel).getRecipesUsing(((StockRowKey)row).stockId));
		String title = Formatter.format(Labels.folosireInRetete, new String[0]);
		// The title joins the row name and the formatted label with " : ".
		Dialogs.showMessage(owner.parent,s,row.name + " : " + title);   
		menu.setVisible(false);
	}
	
}
