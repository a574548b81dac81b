/*
 * Opens a one-item context menu on a section table row for any press that is not a button-1 press.
 * The item's listener gets this listener as owner, the row's record and the menu, and it makes
 * that record the selected section.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.nomenclatura.gui.SectiiPanel;

public final class SectionTableMouseListener implements MouseListener {
	/**
	 * Package-private so EditSectionListener can reach the panel through its owner.
	 */
	final SectiiPanel sectiiPanel;

	public SectionTableMouseListener(SectiiPanel sectiiPanel) {
		super();
		this.sectiiPanel = sectiiPanel;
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
		if ((modifiers & MouseEvent.BUTTON1_MASK) > 0) return;
		final JTable table = (JTable)e.getSource();
		int rowIndex = table.rowAtPoint(e.getPoint());
		// A press outside every row gives -1 from rowAtPoint, and then no menu is shown.
		if (rowIndex == -1) return;
		final ItemRecord rowEntity = (ItemRecord)SectiiPanel.getSectionRows(this.sectiiPanel).getRow(rowIndex);
		JPopupMenu pmenu = new JPopupMenu();
		JMenuItem mi = new JMenuItem(Labels.modifica);
		pmenu.add(mi);
		mi.addActionListener(new EditSectionListener(this, rowEntity, pmenu));
		pmenu.show(e.getComponent(), e.getX(), e.getY());
	}
}
