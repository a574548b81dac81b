/*
 * The program's one window. It is created before the start sequence (dialogs of the start belong to
 * it) and shown after a user logs in. Each tab is a screen of RestLogic's TabRepository: the panel
 * is created from its class name the first time its tab is chosen, and built by doStuff when it is
 * Initializable; choosing the tab again refreshes it. Setari is built with the tabs: its
 * MaintenancePanel starts the daily backup.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

public final class MainWindow
{
	public static JFrame mainFrame;

	private static JTabbedPane tabs;

	private MainWindow()
	{
	}

	public static void create()
	{
		JFrame frame = new JFrame("Restaurant");
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				if (Dialogs.confirm(mainFrame , "Inchideti programul?" , Labels.confirmare))
				{
					StringUtils.exit();
				}
			}
		});
		frame.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		mainFrame = frame;
		ColorUtils.mainFrame = frame;
		ColorUtils.parentFrame = frame;
		ColorUtils.ownerFrame = frame;
		ColorUtils.parentComponent = frame;
		AppContext.mainFrame = frame;
	}

	/** Asks for a login code until a known user logs in; cancelling ends the program. */
	public static void loginAndShow()
	{
		Agent agent = null;
		while (agent == null)
		{
			String code = AgentManager.getInstance().askCode(mainFrame);
			if (code == null)
			{
				StringUtils.exit();
				return;
			}
			agent = AgentManager.getInstance().findByAuthCode(code);
			if (agent == null)
			{
				Dialogs.showError(mainFrame , "Utilizator inexistent" , Labels.nuPotContinua);
			}
		}
		ColorUtils.sessionKey = agent.value;
		AdministrationPanel.loggedIn(agent);
		mainFrame.setTitle("Restaurant - " + agent.name);
		buildTabs(RestLogic.getInstance().tabRepository);
		AdministrationPanel.addMenu(mainFrame);
		mainFrame.setVisible(true);
	}

	static void buildTabs(TabRepository screens)
	{
		tabs = new JTabbedPane(JTabbedPane.LEFT , JTabbedPane.SCROLL_TAB_LAYOUT);
		for (NameValuePair screen : screens)
		{
			tabs.addTab(screen.value , new JPanel(new BorderLayout()));
		}
		tabs.addChangeListener(e -> open(tabs.getSelectedIndex() , screens));
		mainFrame.getContentPane().removeAll();
		mainFrame.getContentPane().add(tabs , BorderLayout.CENTER);
		addClockButtons();
		if (!screens.isEmpty())
		{
			open(0 , screens);
		}
		showScreen(SettingsMaintenancePanel.class.getName() , false);
	}

	private static void open(int index , TabRepository screens)
	{
		if (index < 0)
		{
			return;
		}
		JPanel holder = (JPanel) tabs.getComponentAt(index);
		if (holder.getComponentCount() > 0)
		{
			Component screen = holder.getComponent(0);
			if (screen instanceof BasePanel)
			{
				((BasePanel) screen).refresh();
			}
			return;
		}
		holder.add(createScreen(screens.get(index).name) , BorderLayout.CENTER);
		holder.revalidate();
	}

	/** The screen built from its class name, or a label saying why it could not be. */
	static Component createScreen(String className)
	{
		try
		{
			Component screen = (Component) Class.forName(className).getDeclaredConstructor().newInstance();
			if (screen instanceof Initializable)
			{
				((Initializable) screen).doStuff();
			}
			else if (screen instanceof BasePanel)
			{
				((BasePanel) screen).doStuff();
			}
			return screen;
		}
		catch (ReflectiveOperationException | RuntimeException | LinkageError e)
		{
			Logger.logError(MainWindow.class , "screen " + className + ": " + e);
			return new JLabel(Labels.eroare + ": " + e);
		}
	}

	/** Intrare and Iesire above the tabs: a user clocks in or out with the login code. */
	static void addClockButtons()
	{
		JPanel clock = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton entry = new JButton("Intrare");
		entry.addActionListener(new EntryRegistrationListener(mainFrame));
		JButton exit = new JButton("Iesire");
		exit.addActionListener(new ExitRegistrationListener(mainFrame));
		clock.add(entry);
		clock.add(exit);
		mainFrame.getContentPane().add(clock , BorderLayout.NORTH);
	}

	/**
	 * The screen of this class in its tab, built there when it was not yet (chosen too when
	 * select); null when the main window has no tab of this class.
	 */
	public static Component showScreen(String className , boolean select)
	{
		TabRepository screens = RestLogic.getInstance().tabRepository;
		for (int i = 0; tabs != null && screens != null && i < screens.size(); i++)
		{
			if (screens.get(i).name.equals(className))
			{
				JPanel holder = (JPanel) tabs.getComponentAt(i);
				if (holder.getComponentCount() == 0)
				{
					holder.add(createScreen(className) , BorderLayout.CENTER);
					holder.revalidate();
				}
				if (select)
				{
					tabs.setSelectedIndex(i);
				}
				return holder.getComponent(0);
			}
		}
		return null;
	}
}
