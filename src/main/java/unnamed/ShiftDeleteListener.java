/*
 * After confirmation, removes the selected shift from the panel's data and refreshes the table,
 * leaving the panel with no selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.gui.PontajShiftPanel;

public final class ShiftDeleteListener implements ActionListener {

	private PontajShiftPanel	shiftPanel;

	private JPanel				panel;

	public ShiftDeleteListener( PontajShiftPanel panel, JPanel panel2 ) {
		this.shiftPanel = panel;
		this.panel = panel2;
	}

	public final void actionPerformed( ActionEvent event ) {
		// Does nothing when no shift is selected.
		if ( PontajShiftPanel.selectedShift( shiftPanel ) != null ) {
			if ( Dialogs.confirm( panel, "Stergem", Labels.confirmare ) ) {
				PontajShiftPanel.shiftData( shiftPanel ).remove( PontajShiftPanel.selectedShift( shiftPanel ) );
			}
			// The refresh, clearing the selection and moving focus run even when the user
			// declines.
			PontajShiftPanel.shiftTableModel( shiftPanel ).fireTableDataChanged();
			PontajShiftPanel.setSelectedShift( shiftPanel, null );
			PontajShiftPanel.startField( shiftPanel ).requestFocus();
		}
	}
}
