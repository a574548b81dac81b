/*
 * File choosing under another name; FileChooser does the work.
 */
package unnamed;

import java.awt.Component;

public final class FileDialogs
{
	private FileDialogs()
	{
	}

	public static String chooseFile(Component parent, String title, String extensions)
	{
		return FileChooser.chooseFile(parent, title, extensions);
	}
}
