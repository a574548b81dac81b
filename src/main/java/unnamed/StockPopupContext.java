/*
 * The mouse on the stock view's table: a right press opens the actions of the stock under the
 * pointer (consume, delete, recipes using it, turn into ingredient, finished product or recipe);
 * a double click hands the stock to the panel's entry listener (the consumption note).
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import ro.ixsanix.stocks.gui.StockViewPanel;

public final class StockPopupContext extends MouseAdapter
{
	final StockViewPanel stockPanel;
	final Component parent;

	public StockPopupContext(StockViewPanel stockPanel , Component parent)
	{
		this.stockPanel = stockPanel;
		this.parent = parent;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		JTable table = (JTable) e.getSource();
		int index = table.rowAtPoint(e.getPoint());
		if (index == -1)
		{
			return;
		}
		StockRow row = (StockRow) StockViewPanel.getRows(stockPanel).get(index);
		if (SwingUtilities.isLeftMouseButton(e))
		{
			if (e.getClickCount() == 2 && stockPanel.entryListener != null)
			{
				stockPanel.entryListener.onAfterEdit(row , StockViewPanel.getStockLogic(stockPanel).getStock(row.stockId) , index);
			}
			return;
		}
		table.setRowSelectionInterval(index , index);
		JPopupMenu menu = new JPopupMenu();
		item(menu , "Consum" , new ConsumeStockAction(this , row , menu , index));
		item(menu , Labels.folosireInRetete , new ShowStockUsageAction(this , row , menu));
		item(menu , "Transforma in ingredient" , new TransformToIngredientAction(this , row , index , menu));
		item(menu , "Transforma in produs finit" , new TransformToProductAction(this , row , index , menu));
		item(menu , "Transforma in reteta" , new TransformToRecipeAction(this , row , index , menu));
		item(menu , "Sterge stocul" , new DeleteStockAction(this , row , menu , index));
		menu.show(e.getComponent() , e.getX() , e.getY());
	}

	private static void item(JPopupMenu menu , String label , java.awt.event.ActionListener action)
	{
		JMenuItem item = new JMenuItem(label);
		item.addActionListener(action);
		menu.add(item);
	}
}
