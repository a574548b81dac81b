package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.SwingUtilities;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;

/**
 * Starts the program once per test run, as XmlLauncher starts it, in a work folder whose settings
 * point at the test database (db.name, default restaurant_test, made by .ci/run).
 */
public final class TestProgram
{
	static MainLauncher launcher;
	static String key;
	static int port;
	static File workDir;

	private TestProgram()
	{
	}

	public static synchronized MainLauncher start() throws Exception
	{
		if (launcher != null)
		{
			return launcher;
		}
		workDir = Files.createTempDirectory("restaurant").toFile();
		File conf = new File(workDir , "conf");
		conf.mkdirs();
		Properties values = new Properties();
		values.setProperty("db.host" , System.getProperty("db.host" , "localhost"));
		values.setProperty("db.name" , System.getProperty("db.name" , "restaurant_test"));
		values.setProperty("db.user" , "restaurant");
		values.setProperty("db.password" , "restaurant");
		values.setProperty("beaconUrl" , "ws://localhost:9/beacon?sessionid=#{sessionid}");
		values.setProperty("webservicePassword" , "WEBSERVICE_PASSWORD");
		try (OutputStream out = new FileOutputStream(new File(conf , "settings.xml")))
		{
			values.storeToXML(out , null);
		}
		Logger.getInstance(Logger.DEBUGVERBOSE , new File(workDir , "boot.log").getPath());
		XmlLauncher.workDir = workDir.getPath();
		XmlLauncher.appDirectory = workDir.getPath();
		XmlLauncher.configDir = conf.getPath();
		key = MasterKeyStore.generate(workDir.getPath() , true);
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		Settings settings = Settings.load(new File(conf , "settings.xml").getPath());
		String[] args = { "-webserverport", String.valueOf(port) };
		if (!StringUtils.headless)
		{
			SwingUtilities.invokeAndWait(MainWindow::create);
		}
		launcher = new MainLauncher(args);
		launcher.startApplication(args , settings);
		return launcher;
	}
}
