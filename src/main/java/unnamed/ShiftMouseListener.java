/*
 * Selects the shift under the pointer on a double press, so that the save and delete actions then
 * work on it.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

import ro.ixsanix.pontaj.gui.PontajShiftPanel;

public final class ShiftMouseListener implements MouseListener {

	private PontajShiftPanel	shiftPanel;

	public ShiftMouseListener( PontajShiftPanel panel ) {
		this.shiftPanel = panel;
	}

	public final void mouseClicked( MouseEvent event ) {
	}

	public final void mouseReleased( MouseEvent event ) {
	}

	public final void mouseEntered( MouseEvent event ) {
	}

	public final void mouseExited( MouseEvent event ) {
	}

	/**
	 * The event source must be a JTable. rowAtPoint gives -1 below the last row, and that press is
	 * ignored.
	 */
	public final void mousePressed( MouseEvent event ) {
		int row;
		if ( ( row = ( (JTable) event.getSource() ).rowAtPoint( event.getPoint() ) ) == -1 ) {
			return;
		}
		// Only a press with a click count above one selects; a single press leaves the current
		// selection as it is.
		if ( event.getClickCount() > 1 ) {
			PontajShift shift = (PontajShift) PontajShiftPanel.tableModelOf( shiftPanel ).shiftAt( row );
			PontajShiftPanel.setSelectedShift( shiftPanel, shift );
		}
	}
}
