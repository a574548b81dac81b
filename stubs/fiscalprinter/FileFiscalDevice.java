/*
 * Stand-in for a fiscal printer (a device), named with -ecr fiscalprinter.FileFiscalDevice: each
 * receipt it is sent is written to a file "<yyyyMMdd_HHmmss>__<number>_1.txt" in the folder of the
 * setting ecr.folder (default bonuri, under the work folder), numbered on from the highest number
 * there; "COMANDA <order id>", a line "<name>;<quantity>;<price>" per item, then "TOTAL;<total>",
 * between the header and footer of the print settings, then the text the receipt listener gives.
 * Cash put in goes to "numerar.txt" there. It answers connected when the folder can be made; it is
 * never activated: it keeps the activation listener it is given and never runs it.
 */
package fiscalprinter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ActivationListener;
import unnamed.FiscalDevice;
import unnamed.PrintSettings;
import unnamed.Receipt;
import unnamed.ReceiptListener;
import unnamed.SaleLine;
import unnamed.Settings;

public final class FileFiscalDevice implements FiscalDevice
{
	private File folder = new File(FileUtils.getCurrentDir() , "bonuri");
	private PrintSettings printSettings;
	private ActivationListener activationListener;

	@Override
	public void setLogic(RestLogic logic)
	{
	}

	@Override
	public void setPrintSettings(PrintSettings settings)
	{
		printSettings = settings;
	}

	@Override
	public void readSettings()
	{
		folder = new File(FileUtils.getCurrentDir() , Settings.getInstance().get("ecr.folder" , "bonuri"));
	}

	@Override
	public boolean isConnected()
	{
		readSettings();
		return folder.isDirectory() || folder.mkdirs();
	}

	@Override
	public void setActivationListener(ActivationListener listener)
	{
		activationListener = listener;
	}

	@Override
	public synchronized int printReceipt(Vector lines , double total , ReceiptListener listener)
	{
		if (!isConnected())
		{
			return -1;
		}
		int number = 1;
		for (String name : folder.list())
		{
			int start = name.indexOf("__");
			int end = name.indexOf('_' , start + 2);
			if (start > 0 && end > start)
			{
				try
				{
					number = Math.max(number , Integer.parseInt(name.substring(start + 2 , end)) + 1);
				}
				catch (NumberFormatException e)
				{
					// not a receipt of this device
				}
			}
		}
		StringBuilder text = new StringBuilder();
		if (printSettings != null && !printSettings.header.isEmpty())
		{
			text.append(printSettings.header).append('\n');
		}
		text.append("BON FISCAL ").append(number).append('\n');
		Receipt receipt = new Receipt(number);
		if (listener != null)
		{
			text.append("COMANDA ").append(listener.getOrderId(receipt)).append('\n');
		}
		for (Object item : lines)
		{
			SaleLine line = (SaleLine) item;
			text.append(String.format(Locale.ROOT , "%s;%.3f;%.2f%n" , line.product , line.quantity , line.price));
		}
		text.append(String.format(Locale.ROOT , "TOTAL;%.2f%n" , total));
		if (printSettings != null && !printSettings.footer.isEmpty())
		{
			text.append(printSettings.footer).append('\n');
		}
		String receiptText = listener == null ? "" : listener.buildReceiptText(receipt);
		if (!receiptText.isEmpty())
		{
			text.append(receiptText).append('\n');
		}
		File file = new File(folder , new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "__" + number + "_1.txt");
		try
		{
			Files.write(file.toPath() , text.toString().getBytes(StandardCharsets.UTF_8));
			return number;
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			return -1;
		}
	}

	@Override
	public synchronized boolean cashIn(double amount , String text)
	{
		if (!isConnected())
		{
			return false;
		}
		String line = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ";" + text + ";" + String.format(Locale.ROOT , "%.2f" , amount) + "\n";
		try
		{
			Files.write(new File(folder , "numerar.txt").toPath() , line.getBytes(StandardCharsets.UTF_8) , StandardOpenOption.CREATE , StandardOpenOption.APPEND);
			return true;
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			return false;
		}
	}
}
