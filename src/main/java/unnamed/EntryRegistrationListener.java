/*
 * Records an entry for the agent identified by an auth code. It shows a LoginDialog configured
 * from Settings and ProfileSettings and looks the lower-cased code up through AgentManager. It
 * then inserts the entry inside PontajService's transaction, committing on success, rolling back
 * on failure and closing the transaction in every path.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

public final class EntryRegistrationListener implements ActionListener
{
	private Component component;

	public EntryRegistrationListener(final Component component2)
	{
		this.component = component2;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{

		final LoginDialog dialog = new LoginDialog(
				AppContext.mainFrame, Settings.getInstance()
						.getInt("codAutentificareLength"),
				ProfileSettings.getInstance().authKeyboardSetting,
				ProfileSettings.getInstance().authMaskSetting,
				ProfileSettings.getInstance().authInputSetting);
		dialog.setVisible(true);
		// The code is read as soon as setVisible returns and is lower-cased before lookup, so an
		// entry of "AB12" is looked up as "ab12".
		final String authCode = dialog.codAutentificare.toLowerCase();
		final Agent agent = AgentManager.getInstance().findByAuthCode(authCode);
		if (agent == null)
		{
			Dialogs.showError(this.component,
					"Utilizator inexistent", Labels.nuPotContinua);
		} else
		{
			final PontajService p = PontajService.getInstance();
			try
			{
				// The second argument is passed as an empty string.
				p.insertEntry(agent.id, "");
				p.transaction.commit();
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
				Dialogs.showError(this.component,
						"Intrarea nu a putut fi inregistrata", Labels.nuPotContinua);
				return;
			} finally
			{
				// This runs on success, after a failure and despite the early return above, so the
				// transaction is closed in each of these cases.
				p.transaction.close();
			}
			// The success message appears only when the entry was committed.
			Dialogs.showInfo(
					this.component,
					"Intrare inregistrata pentru " + agent.name,
					Labels.succes);
		}
	}
}
