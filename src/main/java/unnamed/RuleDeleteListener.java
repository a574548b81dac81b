/*
 * After confirmation, deletes the rule selected in the rule list through the service DAO's
 * prepared statement. It commits on success, or logs, rolls back and shows an error on failure.
 * The service transaction is released on every path.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.pontaj.gui.PontajRuleList;
import ro.prinezo.utils.noarch.Logger;

public final class RuleDeleteListener implements ActionListener {

	private JPanel			panel;

	private PontajRuleList	ruleList;

	public RuleDeleteListener( PontajRuleList list, JPanel panel ) {
		this.ruleList = list;
		this.panel = panel;
	}

	public final void actionPerformed( ActionEvent event ) {
		// With no selection the action does nothing, not even a form reset.
		if ( PontajRuleList.selectedRule( ruleList ) != null ) {
			if ( Dialogs.confirm( panel, "Stergem aceasta regula", Labels.confirmare ) ) {
				PontajService service = PontajService.getInstance();
				int rule = PontajRuleList.selectedRule( ruleList ).id;
				try {
					PontajDao dao = service.getDao();
					dao.deleteRuleStmt.setInt( 1, rule );
					dao.deleteRuleStmt.execute();
					service.transaction.commit();
				} catch ( SQLException e ) {
					Logger.logException( service, e );
					try {
						if ( false ) {
							throw (SQLException) null;
						}
						// A failing rollback is only logged, so the error dialog below is still
						// shown.
						service.transaction.rollback();
					} catch ( SQLException e1 ) {
						Logger.logException( service, e1 );
					}
					Dialogs.showError( panel, Labels.operatieEsuata, Labels.eroare );
				} finally {
					service.transaction.release();
				}
			}
			// Resets the form and clears the selection whether the user confirmed or not and
			// whether the delete worked.
			ruleList.reset();
			ruleList.setSelectedRule( null );
			PontajRuleList.nameField( ruleList ).requestFocus();
		}
	}
}
