/*
 * Reads the four text fields and the two shift lists from the rule list and writes them through
 * PontajService. An edit runs statements inside the service transaction; a new rule goes through
 * insertRule.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.gui.PontajRuleList;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * Handles the rule form's save action. It checks the four fields, then either updates the selected
 * rule or inserts a new one, and clears the form on both paths once the write succeeded.
 */
public final class RuleSaveListener implements ActionListener {

	private PontajRuleList	ruleList;

	private JPanel			panel;

	public RuleSaveListener( PontajRuleList list, JPanel panel ) {
		this.ruleList = list;
		this.panel = panel;
	}

	public final void actionPerformed( ActionEvent event ) {
		String name = PontajRuleList.nameField( ruleList ).getText();
		String earlyAllowedStr = PontajRuleList.beforeField( ruleList ).getText();
		String lateAllowedStr = PontajRuleList.lateField( ruleList ).getText();
		String additionalHurStr = PontajRuleList.extraField( ruleList ).getText();
		// Checks run in field order. The first invalid one shows a warning and stops before
		// anything is written.
		if ( !Validators.correctString( name ) ) {
			Dialogs.showWarning( panel, "Nume incorect", Labels.nuPotContinua );
			return;
		}
		if ( !Validators.correctInteger( earlyAllowedStr ) ) {
			Dialogs.showWarning( panel, "Camp Inainte de program incorect", Labels.nuPotContinua );
			return;
		}
		if ( !Validators.correctInteger( lateAllowedStr ) ) {
			Dialogs.showWarning( panel, "Camp Intarziere permisa incorect", Labels.nuPotContinua );
			return;
		}
		if ( !Validators.correctInteger( additionalHurStr ) ) {
			Dialogs.showWarning( panel, "Camp Ore suplimentare incorect", Labels.nuPotContinua );
			return;
		}
		// These parse only after all four checks have passed.
		int earlyAllowed = Integer.parseInt( earlyAllowedStr );
		int lateAllowed = Integer.parseInt( lateAllowedStr );
		int additionalHur = Integer.parseInt( additionalHurStr );
		// A selected rule means edit; otherwise control falls through to the insert path at the
		// end.
		if ( PontajRuleList.selectedRule( ruleList ) != null ) {
			PontajService service = PontajService.getInstance();
			int rule = PontajRuleList.selectedRule( ruleList ).id;
			Vector firstShifts = PontajRuleList.firstShiftList( ruleList ).shifts;
			Vector secondShifts = PontajRuleList.secondShiftList( ruleList ).shifts;
			try {
				// drop the rule's old shifts, update the rule, then store the shifts again
				PontajDao dao = service.getDao();
				dao.deleteShiftsStmt.setInt( 1, rule );
				dao.deleteShiftsStmt.execute();
				PontajDao updateDao = service.getDao();
				// Parameter order is name, earlyAllowed, lateAllowed, additionalHur, then the rule
				// id as the fifth, which must match updateRuleStmt's placeholders.
				updateDao.updateRuleStmt.setString( 1, name );
				updateDao.updateRuleStmt.setInt( 2, earlyAllowed );
				updateDao.updateRuleStmt.setInt( 3, lateAllowed );
				updateDao.updateRuleStmt.setInt( 4, additionalHur );
				updateDao.updateRuleStmt.setInt( 5, rule );
				updateDao.updateRuleStmt.execute();
				// The first list is stored before the second. Every shift gets the same rule id
				// and keeps its own type.
				for ( int i = 0; i < firstShifts.size(); i++ ) {
					PontajShift shift = (PontajShift) firstShifts.elementAt( i );
					service.getDao().insertShift( shift.start, shift.stop, rule, shift.type );
				}
				for ( int i = 0; i < secondShifts.size(); i++ ) {
					PontajShift shift = (PontajShift) secondShifts.elementAt( i );
					service.getDao().insertShift( shift.start, shift.stop, rule, shift.type );
				}
				// One commit after the delete, the update and every insert.
				service.transaction.commit();
			} catch ( SQLException e ) {
				Logger.logException( service, e );
				try {
					if ( false ) {
						throw (SQLException) null;
					}
					// A rollback failure is only logged, so the user still sees the error dialog.
					service.transaction.rollback();
				} catch ( SQLException e1 ) {
					Logger.logException( service, e1 );
				}
				Dialogs.showError( panel, Labels.operatieEsuata, Labels.eroare );
				return;
			} finally {
				// Runs before either return, so the transaction is released on success and on
				// failure.
				service.transaction.release();
			}
			// The form is cleared once the commit went through; after a failure it keeps the input.
			PontajRuleList.firstShiftList( ruleList ).shifts = new Vector();
			PontajRuleList.secondShiftList( ruleList ).shifts = new Vector();
			ruleList.reset();
			ruleList.setSelectedRule( null );
			PontajRuleList.nameField( ruleList ).requestFocus();
			return;
		}
		// insertRule receives the form's current vectors. The form then gets new empty vectors, so
		// the ones handed over are left untouched.
		PontajService.getInstance().insertRule( name, earlyAllowed, lateAllowed, additionalHur, PontajRuleList.firstShiftList( ruleList ).shifts,
				PontajRuleList.secondShiftList( ruleList ).shifts );
		PontajRuleList.firstShiftList( ruleList ).shifts = new Vector();
		PontajRuleList.secondShiftList( ruleList ).shifts = new Vector();
		ruleList.reset();
		ruleList.setSelectedRule( null );
		PontajRuleList.nameField( ruleList ).requestFocus();
	}
}
