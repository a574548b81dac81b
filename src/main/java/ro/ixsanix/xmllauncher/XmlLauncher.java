/*
 * The program's start: the work directory is the current one (the master key file lives there),
 * the settings are conf/settings.xml below it. main starts the log, reads the settings, creates the
 * main window, runs MainLauncher's start sequence, then asks for the login and shows the window.
 */
package ro.ixsanix.xmllauncher;

import java.io.File;

import javax.swing.SwingUtilities;

import ro.prinezo.utils.noarch.Logger;
import unnamed.MainLauncher;
import unnamed.MainWindow;
import unnamed.Settings;
import unnamed.StringUtils;

public final class XmlLauncher
{
	public static String workDir = System.getProperty("user.dir");
	public static String appDirectory = workDir;
	public static String configDir = workDir + File.separator + "conf";

	private XmlLauncher()
	{
	}

	public static void main(String[] args) throws Exception
	{
		Logger.getInstance(Logger.DEBUGVERBOSE , new File(workDir , "boot.log").getPath());
		Settings settings = Settings.load(configDir + File.separator + "settings.xml");
		if (!StringUtils.headless)
		{
			SwingUtilities.invokeAndWait(MainWindow::create);
		}
		MainLauncher launcher = new MainLauncher(args);
		launcher.startApplication(args , settings);
		if (!StringUtils.headless)
		{
			SwingUtilities.invokeLater(MainWindow::loginAndShow);
		}
	}
}
