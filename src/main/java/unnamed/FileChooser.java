/*
 * Asks the user for one or more files with a file chooser that shows only the given extensions
 * ("xls,XLS"). The answer is the absolute path (or the files), or null when the user cancels.
 * The chooser opens where the previous choice was made, unless a start folder is given.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class FileChooser
{
	private static File lastDirectory;

	private FileChooser()
	{
	}

	public static String chooseFile(Component parent, String title, String extensions)
	{
		return chooseFile(parent, title, extensions, null);
	}

	/** As chooseFile, opening in the start folder when it exists. */
	public static String chooseFile(Component parent, String title, String extensions, String startDirectory)
	{
		JFileChooser chooser = createChooser(title, extensions, startDirectory);
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
		{
			return null;
		}
		lastDirectory = chooser.getSelectedFile().getParentFile();
		return chooser.getSelectedFile().getAbsolutePath();
	}

	public static File[] chooseFiles(Component parent, String title, String extensions)
	{
		JFileChooser chooser = createChooser(title, extensions, null);
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
		{
			return null;
		}
		File[] files = chooser.getSelectedFiles();
		if (files.length > 0)
		{
			lastDirectory = files[0].getParentFile();
		}
		return files;
	}

	private static JFileChooser createChooser(String title, String extensions, String startDirectory)
	{
		File start = startDirectory != null ? new File(startDirectory) : lastDirectory;
		JFileChooser chooser = new JFileChooser(start != null && start.isDirectory() ? start : null);
		chooser.setDialogTitle(title);
		if (extensions != null && extensions.trim().length() > 0)
		{
			String[] list = extensions.split(",");
			for (int i = 0; i < list.length; i++)
			{
				list[i] = list[i].trim();
			}
			chooser.setFileFilter(new FileNameExtensionFilter(String.join(", ", list), list));
		}
		return chooser;
	}
}
