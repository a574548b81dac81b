/*
 * Stand-in for Tigris GEF: finds an icon by name in the registered resource folders with the
 * registered file extensions. An icon found nowhere is a blank 16x16 placeholder.
 */
package org.tigris.gef.util;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;

public class ResourceLoader
{
	private static final Vector<String> extensions = new Vector<String>();
	private static final Vector<String> locations = new Vector<String>();

	public static void addResourceExtension(String extension)
	{
		if (!extensions.contains(extension))
		{
			extensions.add(extension);
		}
	}

	public static void addResourceLocation(String location)
	{
		if (!locations.contains(location))
		{
			locations.add(location);
		}
	}

	public static ImageIcon lookupIconResource(String name)
	{
		for (String location : locations)
		{
			for (String extension : extensions)
			{
				URL url = ResourceLoader.class.getResource(location + "/" + name + "." + extension);
				if (url != null)
				{
					return new ImageIcon(url);
				}
			}
		}
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}
}
