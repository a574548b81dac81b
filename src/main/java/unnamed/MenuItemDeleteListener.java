/*
 * Deletes a menu item when its row in the menu item list is double-clicked and the user confirms.
 * The row's id is bound into the DAO's prepared delete statement and committed through the logic
 * object's transaction. The item list is reloaded afterwards whether or not the delete succeeded.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;

import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;
import ro.prinezo.utils.noarch.Logger;

final class MenuItemDeleteListener implements MouseListener {
	private MenuItemListPanel listPanel;
	MenuItemDeleteListener(MenuItemListPanel listPanel) {
		this.listPanel = listPanel;
	}
	
	@Override
	public final void mouseClicked(MouseEvent e) {}

	@Override
	public final void mouseEntered(MouseEvent e) {}

	@Override
	public final void mouseExited(MouseEvent e)	{}

	@Override
	public final void mouseReleased(MouseEvent e) {}

	@Override
	public final void mousePressed(MouseEvent e) {
		JTable table = listPanel.table;
		Point p = e.getPoint();
		// rowAtPoint gives -1 when the press lands outside any row, so such presses are ignored.
		int row = table.rowAtPoint(p);
		if(row != -1) {
			// Only the second press of a double click acts; single presses do nothing.
			if(e.getClickCount() == 2) {
				MenuItemRow mir = (MenuItemRow) 
							((MenuItemListPanel)listPanel).tm.getRow(row);
				boolean s = Dialogs.confirm(
						listPanel.parent, 
						"Doriti sa stergeti acest produs", Labels.confirmare);
				if(s) {
					RestLogic l = AddMeniuPanel.getLogic(listPanel.panel);
					int midi = mir.id;
					// delete the menu item inside a transaction, rolled back on failure
					try {
						ClDaoImpl cl = l.getClDao();
						cl.deleteMenuItemStmt.setInt(1, midi);
						cl.deleteMenuItemStmt.execute();
						l.transaction.commit();
					} catch (SQLException ex) {
						Logger.logException(l, ex);
						try {
							l.transaction.rollback();
						} catch (SQLException ex1) {
							Logger.logException(l, ex1);
						}
					} finally {
						// end() runs after either commit or rollback, so the transaction is closed
						// even when the delete failed.
						l.transaction.end();
					}
					AddMeniuPanel.getItemsPanel(listPanel.panel).reloadData();
				}
			}
		}

	}

}
