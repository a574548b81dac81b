/*
 * Stand-in for Tigris GEF: texts by resource key. Each key names a resource bundle; localize gives
 * the bundle's text for the current locale, or the text itself when the key, the bundle or the
 * entry is missing.
 */
package org.tigris.gef.util;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class Localizer
{
	private static final Hashtable<String, String> bundles = new Hashtable<String, String>();
	private static final Vector<Locale> locales = new Vector<Locale>();
	private static Locale current = Locale.getDefault();

	public static void addResource(String key, String bundleName)
	{
		bundles.put(key, bundleName);
	}

	public static void addLocale(Locale locale)
	{
		if (!locales.contains(locale))
		{
			locales.add(locale);
		}
	}

	public static void switchCurrentLocale(Locale locale)
	{
		current = locale;
	}

	public static String localize(String key, String text)
	{
		String bundle = bundles.get(key);
		if (bundle == null)
		{
			return text;
		}
		try
		{
			return ResourceBundle.getBundle(bundle, current).getString(text);
		}
		catch (MissingResourceException e)
		{
			return text;
		}
	}
}
