/*
 * Opens a context menu on a category table row for any press that is not a button-1 press. The
 * menu has edit, move-up and move-down items. Each item gets its own listener, built from this
 * listener as owner, the clicked row's record and the menu. The two move listeners also get the
 * row index so they can find the neighbouring row.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

public final class CategoryTableMouseListener implements MouseListener {
	/**
	 * Package-private so the menu item listeners can reach the panel through their owner.
	 */
	final CategoriesPanel categoriesPanel;

	public CategoryTableMouseListener(CategoriesPanel categoriesPanel) {
		super();
		this.categoriesPanel = categoriesPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
	}

	@Override
	public final void mouseExited(MouseEvent e) {
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		final int modifiers = e.getModifiers();
		// Presses that carry the button-1 modifier are ignored, so only other buttons open the
		// menu.
		if ((modifiers & MouseEvent.BUTTON1_MASK) > 0) return;
		final JTable table = (JTable)e.getSource();
		int rowIndex = table.rowAtPoint(e.getPoint());
		// rowAtPoint gives -1 when the press falls outside every row, and then no menu is shown.
		if (rowIndex == -1) return;
		final CategoryRecord rowEntity = (CategoryRecord)CategoriesPanel.getCategoryRows(this.categoriesPanel).getRow(rowIndex);
		JPopupMenu pmenu = new JPopupMenu();
		JMenuItem mi = new JMenuItem(Labels.modifica);
		pmenu.add(mi);
		mi.addActionListener(new EditCategoryListener(this, rowEntity, pmenu));
		mi = new JMenuItem(Labels.mutaInSus);
		pmenu.add(mi);
		mi.addActionListener(new MoveCategoryUpListener(this, rowIndex, rowEntity, pmenu));
		mi = new JMenuItem(Labels.mutaInJos);
		pmenu.add(mi);
		mi.addActionListener(new MoveCategoryDownListener(this, rowIndex, rowEntity, pmenu));
		pmenu.show(e.getComponent(), e.getX(), e.getY());
	}
}
