/*
 * Checks the start and stop fields against TIME_FORMAT and turns each into a Timestamp. It then
 * either rewrites the selected shift or appends a new one to the panel's shift list. Either way
 * the table is refreshed, the selection cleared and focus returned to the start field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.gui.PontajShiftPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

public final class ShiftSaveListener implements ActionListener {

	private PontajShiftPanel	shiftPanel;

	private JPanel				panel;

	public ShiftSaveListener( PontajShiftPanel panel, JPanel panel2 ) {
		this.shiftPanel = panel;
		this.panel = panel2;
	}

	public final void actionPerformed( ActionEvent event ) {
		String startStr = PontajShiftPanel.startField( shiftPanel ).getText();
		String stopStr = PontajShiftPanel.stopField( shiftPanel ).getText();
		// Start is checked before stop, and the first failure warns and stops.
		if ( !Validators.correctDate( startStr, Formatters.TIME_FORMAT ) ) {
			Dialogs.showWarning( panel, "Camp Ora start incorect", Labels.nuPotContinua );
			return;
		}
		if ( !Validators.correctDate( stopStr, Formatters.TIME_FORMAT ) ) {
			Dialogs.showWarning( panel, "Camp Ora stop incorect", Labels.nuPotContinua );
			return;
		}
		// Each time is built by TimeInput.applyTime from a fresh new Date() and its field, then
		// wrapped in a Timestamp with the same millisecond value.
		Date start = TimeInput.applyTime( new Date(), PontajShiftPanel.startField( shiftPanel ) );
		Timestamp timestamp = new Timestamp( start.getTime() );
		Date stop = TimeInput.applyTime( new Date(), PontajShiftPanel.stopField( shiftPanel ) );
		Timestamp stopTimestamp = new Timestamp( stop.getTime() );
		// Editing changes the selected shift object in place, so any list holding it sees the new
		// times. Its type is not changed.
		if ( PontajShiftPanel.selectedShift( shiftPanel ) != null ) {
			PontajShiftPanel.selectedShift( shiftPanel ).start = timestamp;
			PontajShiftPanel.selectedShift( shiftPanel ).stop = stopTimestamp;
			PontajShiftPanel.tableModel( shiftPanel ).fireTableDataChanged();
			PontajShiftPanel.setSelectedShift( shiftPanel, null );
			PontajShiftPanel.startField( shiftPanel ).requestFocus();
		} else {
			PontajShift shiftCell;
			( shiftCell = new PontajShift() ).start = timestamp;
			shiftCell.stop = stopTimestamp;
			shiftCell.type = PontajShiftPanel.shiftType( shiftPanel );
			PontajShiftPanel.shiftList( shiftPanel ).data.add( shiftCell );
			PontajShiftPanel.shiftListModel( shiftPanel ).fireTableDataChanged();
			PontajShiftPanel.setSelectedShift( shiftPanel, null );
			PontajShiftPanel.startField( shiftPanel ).requestFocus();
		}
	}
}
