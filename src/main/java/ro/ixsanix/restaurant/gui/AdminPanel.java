/*
 * Hosts the administration screens for printers, users and configuration as tabs in a tabbed pane
 * that fills the panel. The constructor builds nothing; doStuff creates the tabs and must run
 * before refresh, which calls into the users tab and would otherwise hit a null usersPanel.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTabbedPane;

import ro.ixsanix.print.gui.PrintersPanel;
import ro.ixsanix.utils.config.gui.ConfigReport;
import ro.ixsanix.utils.users.gui.UsersPanel;

import unnamed.AgentManager;
import unnamed.BasePanel;
import unnamed.CriteriaKeys;
import unnamed.Initializable;
import unnamed.Labels;

public class AdminPanel extends BasePanel implements Initializable {

	private JTabbedPane _tabbedPane = null;
	private PrintersPanel _printersPanel = null;
	private UsersPanel usersPanel;
	private ConfigReport configPanel;

	public AdminPanel() {
	}

	@Override
	public void doStuff() {
		final AdminPanel tp = this;
		{
			// Create a tabbed pane
			_tabbedPane = new JTabbedPane();
			{
				_printersPanel = new PrintersPanel();
				_tabbedPane.add(Labels.imprimante, _printersPanel);

				usersPanel = new UsersPanel(AgentManager.get());
				_tabbedPane.add(Labels.utilizatori, usersPanel);
				
				configPanel = new ConfigReport();
				_tabbedPane.add(Labels.configurare, configPanel);
				// Of the three tabs, only the configuration panel has doStuff called here.
				configPanel.doStuff();


				// Copies this panel's userLogInterface to every tab and sets each tab's
				// background; each tab component must be a BasePanel, or the cast throws
				// ClassCastException.
				for (int i = 0; i < _tabbedPane.getTabCount(); i++) {
					BasePanel bp = (BasePanel) _tabbedPane.getComponentAt(i);
					bp.userLogInterface = userLogInterface;
					_tabbedPane.setBackgroundAt(i, CriteriaKeys.tabBackground);
				}
			}
		}
		

		GridBagLayout gbl = new GridBagLayout();
		tp.setLayout(gbl);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(0, 0, 0, 0);

		tp.add(_tabbedPane, gbc);
	}

	@Override
	public final void refresh() {
		usersPanel.refresh();
	}
}
