/*
 * Stand-in for a printer (a device): where no installed printer has the name a printer is set to,
 * ReportManager hands the text to this class, which writes each print job to a text file
 * "<printer>_<date time>_<n>.txt" in a folder (setting printer.folder, default temp/printer).
 */
package ro.ixsanix.print;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FilePrinter
{
	private static int jobs;

	private FilePrinter()
	{
	}

	/** Writes the job; returns the file written. */
	public static synchronized File print(String folder , String printerName , String text) throws IOException
	{
		File directory = new File(folder);
		if (!directory.isDirectory() && !directory.mkdirs())
		{
			throw new IOException("folder " + folder + " cannot be made");
		}
		String name = printerName.replaceAll("[^A-Za-z0-9_-]" , "_") + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_"
				+ (++jobs) + ".txt";
		File file = new File(directory , name);
		Files.write(file.toPath() , text.getBytes(StandardCharsets.UTF_8));
		return file;
	}
}
