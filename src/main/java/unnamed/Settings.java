/*
 * The program's settings file (conf/settings.xml, a java.util.Properties XML file): typed reads
 * with defaults, and put, which stores the value and writes the file back at once so that a later
 * start sees it.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.prinezo.utils.noarch.Logger;

public final class Settings
{
	private static Settings instance;

	private final File file;
	private final Properties values = new Properties();

	public static synchronized Settings load(String fileName)
	{
		instance = new Settings(new File(fileName));
		instance.reload();
		return instance;
	}

	public static synchronized Settings getInstance()
	{
		return instance;
	}

	private Settings(File file)
	{
		this.file = file;
	}

	/** Reads the file again; a missing file leaves no values. */
	public synchronized void reload()
	{
		values.clear();
		if (!file.exists())
		{
			return;
		}
		try (InputStream in = new FileInputStream(file))
		{
			values.loadFromXML(in);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
	}

	public synchronized String get(String key)
	{
		return values.getProperty(key);
	}

	public synchronized String get(String key , String defaultValue)
	{
		return values.getProperty(key , defaultValue);
	}

	/** A missing or non-numeric value reads as 0. */
	public int getInt(String key)
	{
		return getInt(key , 0);
	}

	public int getInt(String key , int defaultValue)
	{
		try
		{
			return Integer.parseInt(get(key , "").trim());
		}
		catch (NumberFormatException e)
		{
			return defaultValue;
		}
	}

	public boolean getBoolean(String key)
	{
		return getBoolean(key , false);
	}

	public boolean getBoolean(String key , boolean defaultValue)
	{
		String value = get(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public synchronized void put(String key , String value)
	{
		values.setProperty(key , value);
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null)
		{
			dir.mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file))
		{
			values.storeToXML(out , null);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The names of the settings the file has, in alphabetical order. */
	public synchronized List<String> names()
	{
		List<String> names = new ArrayList<String>(values.stringPropertyNames());
		Collections.sort(names);
		return names;
	}
}
