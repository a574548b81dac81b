/*
 * Opens the menu editor when a row of the menus table is double-clicked. The other mouse events
 * are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import ro.ixsanix.restaurant.gui.admin.meniuri.MeniuriPanel;

/**
 * MouseListener for the menus list.
 *
 */
public final class MeniuriRowClickListener implements MouseListener {
	/** The related panel. */
	private MeniuriPanel panel;

	/**
	 * Constructor.
	 *
	 * @param menuPanel
	 *            the related panel.
	 */
	public MeniuriRowClickListener(final MeniuriPanel menuPanel) {
		this.panel = menuPanel;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mouseClicked(final MouseEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mouseEntered(final MouseEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mouseExited(final MouseEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mouseReleased(final MouseEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void mousePressed(final MouseEvent e) {
		final int clickedRow;

		// Equals -1 when the press falls outside every row.
		clickedRow = MeniuriPanel.getTable(panel).rowAtPoint(e.getPoint());

		if (clickedRow != -1) {
			// Only a press with a click count of exactly 2 opens the editor, so a third press of
			// the same burst does nothing.
			if (e.getClickCount() == 2) {
				// The row index from the table is passed straight to the model's getRow.
				final MenuRow row = (MenuRow) MeniuriPanel.getModel(panel).getRow(
						clickedRow);

				MeniuriPanel.editMenu(panel, row);
			}
		}
	}
}
