package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;

/** A work folder whose settings point at the test database (restaurant_test, made by .ci/run). */
final class TestDatabase
{
	private TestDatabase()
	{
	}

	static File workDir(String... extra) throws IOException
	{
		File dir = Files.createTempDirectory("restaurant").toFile();
		File conf = new File(dir , "conf");
		conf.mkdirs();
		Properties values = new Properties();
		values.setProperty("db.host" , System.getProperty("db.host" , "localhost"));
		values.setProperty("db.name" , System.getProperty("db.name" , "restaurant_test"));
		values.setProperty("db.user" , "restaurant");
		values.setProperty("db.password" , "restaurant");
		for (int i = 0; i + 1 < extra.length; i += 2)
		{
			values.setProperty(extra[i] , extra[i + 1]);
		}
		try (OutputStream out = new FileOutputStream(new File(conf , "settings.xml")))
		{
			values.storeToXML(out , null);
		}
		Logger.getInstance(Logger.DEBUGVERBOSE , new File(dir , "boot.log").getPath());
		XmlLauncher.workDir = dir.getPath();
		XmlLauncher.appDirectory = dir.getPath();
		XmlLauncher.configDir = conf.getPath();
		return dir;
	}
}
