/*
 * Sterge on the user-action log report: after a confirmation, deletes the logged actions the
 * report shows (the criteria it was loaded with) and loads it again.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.users.gui.UserLogReport;
import ro.prinezo.utils.noarch.Logger;

public final class DeleteButtonListener implements ActionListener
{
	private final UserLogReport report;
	private final Component parent;

	public DeleteButtonListener(UserLogReport report , Component parent)
	{
		this.report = report;
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (report.criteria.isEmpty())
		{
			Dialogs.showWarning(parent , "Afisati intai actiunile de sters" , Labels.nuPotContinua);
			return;
		}
		if (!Dialogs.confirm(parent , "Stergeti actiunile afisate?" , Labels.confirmare))
		{
			return;
		}
		try
		{
			AgentManager.getInstance().deleteUserLog(report.criteria);
		}
		catch (SQLException ex)
		{
			Logger.logException(this , ex);
			Dialogs.showError(parent , Labels.eroare + ": " + ex.getMessage() , Labels.nuPotContinua);
		}
		report.loadReport();
	}
}
