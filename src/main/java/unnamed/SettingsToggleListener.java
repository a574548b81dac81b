/*
 * Uses the button's own text as its state. On "Modifica Setari" it puts each listener into edit
 * mode and relabels the button. On "Salveaza Setari" it saves each listener and takes it out of
 * edit mode.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class SettingsToggleListener implements ActionListener {
	private SettingsPanel settingsPanel;
	private JButton button;

	SettingsToggleListener(SettingsPanel settingsPanel, JButton button) {
		super();
		this.settingsPanel = settingsPanel;
		this.button = button;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		Agent agent = AgentService.getInstance().getAgent(ColorUtils.sessionKey, true);
		// An agent without the group_bo_users permission gets no response at all.
		if (!AgentService.getInstance().hasPermission(agent.id, "group_bo_users")) return;
		try {
			String command = button.getText();
			if (command.equals("Modifica Setari")) {
				for (Object mediator : settingsPanel.listeners) {
					if (mediator instanceof SettingsListener) {
						((SettingsListener)mediator).setEditMode(true);
					}
				}
				button.setText("Salveaza Setari");
				button.setForeground(Color.RED);
			} else if (command.equals("Salveaza Setari")) {
				// A failing listener does not stop the loop, so the others still save. An error
				// dialog then shows and the button keeps its save label, so the next press tries
				// the save again.
				boolean saveFailed = false;
				for (Object mediator : settingsPanel.listeners) {
					if (mediator instanceof SettingsListener) {
						try {
							((SettingsListener)mediator).save();
							((SettingsListener)mediator).setEditMode(false);
						} catch (Exception saveEx) {
							saveFailed = true;
							saveEx.printStackTrace();
						}
					}
				}
				if (saveFailed) {
					Dialogs.showError(button, Labels.operatieEsuata, Labels.eroare);
					return;
				}
				button.setText("Modifica Setari");
				button.setForeground(Color.BLUE);
			}
		} catch (Exception ex) {
			// Any other exception, such as one from setEditMode in the first loop, is printed, and
			// the button keeps its current text.
			ex.printStackTrace();
		}
	}
}
