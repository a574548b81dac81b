/*
 * Deletes the entry behind one row of the IntrariClienti table once the user confirms. Dialogs use
 * the popup listener's component, and reloading uses its IntrariClienti. The delete runs through
 * the DAO's prepared statement inside PontajService's transaction, with a rollback on failure and
 * a close in every path.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import ro.ixsanix.pontaj.PontajDao;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;

final class IntrariClientiDeleteAction implements ActionListener
{
	/**
	 * Holds the row chosen when the popup was opened; its id keys the delete, and its names and
	 * time make up the action log text.
	 */
	private NotificationRow row;
	private JPopupMenu menu;
	private IntrariClientiPopupListener owner;

	IntrariClientiDeleteAction(final IntrariClientiPopupListener owner2,
			final NotificationRow row2, final JPopupMenu menu2)
	{
		this.owner = owner2;
		this.row = row2;
		this.menu = menu2;
	}

	@Override
	public final void actionPerformed(final ActionEvent arg0)
	{

		if (Dialogs.confirm(this.owner.component,
				"Doriti sa stergeti aceasta intrare",
				Labels.confirmare))
		{
			final PontajService p = PontajService.getInstance();
			final int entryId = this.row.id;
			boolean deleted = false;
			try
			{
				final PontajDao dao = p.getDao();
				// The entry id is bound to parameter position 1 of the delete statement.
				dao.deleteIntrareStatement.setInt(1, entryId);
				dao.deleteIntrareStatement.execute();
				p.transaction.commit();
				deleted = true;
			} catch (final SQLException e)
			{
				Logger.logException(p, e);
				try
				{
					// keeps the SQLException catch below valid
					if (false)
					{
						throw (SQLException) null;
					}
					p.transaction.rollback();
				} catch (final SQLException e1)
				{
					Logger.logException(p, e1);
				}
				Dialogs.showError(this.owner.component, Labels.operatieEsuata, Labels.eroare);
			} finally
			{
				p.transaction.close();
			}
			// The action is logged only when the delete was committed; the list is reloaded
			// either way.
			if (deleted)
			{
				// For last name A, first name B and time T, the logged text is "Sters intrare:
				// A_B_T". The current user must be an Agent for this cast to succeed.
				AgentManager.getInstance().logAction(
						((Agent) AdministrationPanel.currentUser).id,
						"Sters intrare: " + this.row.lastName + "_"
								+ this.row.getFirstName() + "_" + this.row.time);
			}
			this.owner.clienti.reloadEntries();
		}
		// The menu is hidden whether the user confirmed or cancelled.
		this.menu.setVisible(false);
	}
}
