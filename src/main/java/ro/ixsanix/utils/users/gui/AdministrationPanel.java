/*
 * The administration window's content (AdministrationDialog, opened from the main window's menu
 * Administrare): the administration screen (AdminPanel). It also holds the user who logged in,
 * on whose behalf the screens act (currentUser, currentAgent).
 */
package ro.ixsanix.utils.users.gui;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import ro.ixsanix.restaurant.gui.AdminPanel;
import unnamed.AdministrationDialog;
import unnamed.Agent;
import unnamed.Labels;

public class AdministrationPanel extends JPanel
{
	public static Agent currentUser;
	public static Agent currentAgent;

	final AdminPanel adminPanel = new AdminPanel();

	public AdministrationPanel()
	{
		super(new BorderLayout());
		adminPanel.doStuff();
		add(adminPanel , BorderLayout.CENTER);
	}

	/** The user who logged in acts in every screen. */
	public static void loggedIn(Agent agent)
	{
		currentUser = agent;
		currentAgent = agent;
	}

	/** Adds to the window's menu bar the menu that opens the administration window. */
	public static void addMenu(JFrame frame)
	{
		JMenuBar bar = frame.getJMenuBar();
		if (bar == null)
		{
			bar = new JMenuBar();
			frame.setJMenuBar(bar);
		}
		JMenu menu = new JMenu(Labels.administrare);
		JMenuItem open = new JMenuItem("Fereastra " + Labels.administrare.toLowerCase());
		open.addActionListener(e -> new AdministrationDialog(new AdministrationPanel()).setVisible(true));
		menu.add(open);
		bar.add(menu);
	}

	/** The administration window was closed: it is released rather than kept hidden. */
	public void onClose()
	{
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null)
		{
			window.dispose();
		}
	}
}
