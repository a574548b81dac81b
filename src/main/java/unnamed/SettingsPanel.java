/*
 * Holds one toggle button and a list of registered settings listeners. Pressing the button hands
 * the panel and the button to SettingsToggleListener, which moves the listeners between edit mode
 * and saving.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public final class SettingsPanel extends JPanel {

	/**
	 * This untyped vector is read directly by SettingsToggleListener, which skips any entry that
	 * is not a SettingsListener.
	 */
	Vector listeners = new Vector();
	
	public SettingsPanel() {
		super();
		final SettingsPanel settingsPanel = this;
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 2, 0, 2);
		// This starting label must match the text that SettingsToggleListener checks for, or a
		// press does nothing.
		final JButton toggleButton = new JButton("Modifica Setari");
		toggleButton.setForeground(Color.BLUE);
		toggleButton.addActionListener(new SettingsToggleListener(settingsPanel, toggleButton));
		this.add(toggleButton, gridBagConstraints);
	}

	public final void addListener(SettingsListener settingsListener) {
		this.listeners.add(settingsListener);
	}
}
