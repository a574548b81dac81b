/*
 * A label printer driven as a plain text device: each printText call is one label, its lines one
 * under the other, sent to a printer of Administrare > Imprimante (by id) through ReportManager,
 * which prints on the installed printer of that name or, where there is none, writes the job
 * through the printer stand-in.
 */
package ro.ixsanix.print.printers;

import java.io.IOException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import unnamed.ReportManager;

public final class GenericLabelPrinter
{
	private final int printerId;

	public GenericLabelPrinter(int printerId)
	{
		this.printerId = printerId;
	}

	/** Prints the lines as one label; with formFeed the label ends with a form feed (the printer moves to the next label). */
	public void printText(Vector lines , boolean formFeed)
	{
		StringBuilder text = new StringBuilder();
		for (Object line : lines)
		{
			text.append(line).append('\n');
		}
		if (formFeed)
		{
			text.append('\f');
		}
		try
		{
			ReportManager.getInstance().print(text.toString() , printerId);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
	}
}
