/*
 * Records an exit for the agent whose auth code is entered in a LoginDialog, using the same dialog
 * setup and lower-cased lookup as entry registration. The work is handed to
 * PontajService.registerExit, and the success message appears once that call returns without an
 * exception.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ExitRegistrationListener implements ActionListener
{
	private Component component;

	public ExitRegistrationListener(final Component component2)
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
		final String authCode = dialog.codAutentificare.toLowerCase();
		final Agent agent = AgentManager.getInstance().findByAuthCode(authCode);
		// An unknown code produces the error message and makes no call to the service.
		if (agent == null)
		{
			Dialogs.showError(this.component,
					"Utilizator inexistent", Labels.nuPotContinua);
		} else
		{
			final PontajService p = PontajService.getInstance();
			p.registerExit(agent.id);
			Dialogs.showInfo(
					this.component,
					"Iesire inregistrata pentru " + agent.name,
					Labels.succes);
		}
	}
}
