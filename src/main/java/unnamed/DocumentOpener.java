/*
 * Opens a clinic document (a patient's document, a referral ticket's scan): the content is written
 * to the temp folder under the name given and opened with the desktop's application; where there
 * is none, the file's path is shown.
 */
package unnamed;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class DocumentOpener
{
	private DocumentOpener()
	{
	}

	/** Makes the temp folder the documents are written to. */
	public static void init()
	{
		FileUtils.buildTempDir();
	}

	/** The file written (null when there was no content or it could not be written). */
	public static File open(byte[] content , String name)
	{
		if (content == null)
		{
			Dialogs.showWarning(ColorUtils.mainFrame , "Nu exista un document atasat" , Labels.nuPotContinua);
			return null;
		}
		File file = new File(FileUtils.getTempDir() , name);
		try
		{
			Files.write(file.toPath() , content);
		}
		catch (IOException e)
		{
			Logger.logException(DocumentOpener.class , e);
			Dialogs.showError(ColorUtils.mainFrame , "Documentul nu a putut fi scris: " + e.getMessage() , Labels.nuPotContinua);
			return null;
		}
		try
		{
			if (!GraphicsEnvironment.isHeadless() && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
			{
				Desktop.getDesktop().open(file);
				return file;
			}
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(DocumentOpener.class , e);
		}
		Dialogs.showInfo(ColorUtils.mainFrame , "Documentul a fost scris in " + file.getPath() , Labels.succes);
		return file;
	}
}
