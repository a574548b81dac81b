/*
 * The "bonrepair" module: matches the fiscal receipt files of a folder with the closed orders. At
 * the start it reads -bonrepairfrom and -bonrepairto (the range of receipt numbers) and
 * -bonrepairfolder (under the work folder, default bonuri) and runs ReceiptMatcher in the
 * background, which prints what it found on the standard output. readReceipt parses a receipt
 * file: "<name>;<quantity>;<price>" lines and "TOTAL;<total>".
 */
package ro.ixsanix.restaurant.modules.bonrepair;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Hashtable;

import ro.prinezo.utils.noarch.Logger;
import unnamed.ColumnWidths;
import unnamed.ReceiptLine;
import unnamed.ReceiptMatcher;
import unnamed.ReceiptSummary;
import unnamed.RuntimeModule;

public class Module implements RuntimeModule
{
	@Override
	public Collection getDependencies()
	{
		return null;
	}

	@Override
	public void start(String[] args , Hashtable shared)
	{
		String from = ColumnWidths.getArgument("-bonrepairfrom" , args , "");
		String to = ColumnWidths.getArgument("-bonrepairto" , args , "");
		String folder = ColumnWidths.getArgument("-bonrepairfolder" , args , "bonuri");
		Thread thread = new Thread(new ReceiptMatcher(this , from , to , folder) , "bonrepair");
		thread.setDaemon(true);
		thread.start();
	}

	/** The receipt in the file: its total and its lines; an unreadable file gives an empty receipt. */
	public ReceiptSummary readReceipt(String path)
	{
		ReceiptSummary summary = new ReceiptSummary();
		try
		{
			for (String text : Files.readAllLines(Paths.get(path) , StandardCharsets.UTF_8))
			{
				String[] fields = text.split(";");
				try
				{
					if (fields.length == 2 && fields[0].equals("TOTAL"))
					{
						summary.total = Double.parseDouble(fields[1]);
					}
					else if (fields.length == 3)
					{
						summary.lines.add(new ReceiptLine(fields[0] , Double.parseDouble(fields[1]) , Double.parseDouble(fields[2])));
					}
				}
				catch (NumberFormatException e)
				{
					// a line of the header or footer
				}
			}
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
		return summary;
	}
}
