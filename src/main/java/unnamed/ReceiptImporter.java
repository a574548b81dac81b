/*
 * The recipe importer of the actions screen: its unit of work (transaction, the program's
 * database session) and the import of separate workbooks, products and recipe lines in the
 * format of XlsImportHandler: the products of all the workbooks first, then their recipe lines,
 * each problem found added to the messages.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import jxl.read.biff.BiffException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

public final class ReceiptImporter
{
	private static ReceiptImporter instance;

	public final DbConnection transaction;

	public static synchronized ReceiptImporter getInstance()
	{
		if (instance == null)
		{
			instance = new ReceiptImporter(DatabaseSession.getInstance());
		}
		return instance;
	}

	private ReceiptImporter(DbConnection transaction)
	{
		this.transaction = transaction;
	}

	/** Imports the workbooks (none for null); a workbook that cannot be read is named in the messages. */
	public void importFiles(File[] files , Vector messages)
	{
		if (files == null)
		{
			return;
		}
		XlsImportHandler handler = new XlsImportHandler(this , ComparatorUtil.getInstance() , RestLogic.getInstance() , StockLogic.getInstance());
		handler.messages = messages;
		for (boolean recipes : new boolean[] { false , true })
		{
			handler.recipes = recipes;
			for (File file : files)
			{
				handler.file = file.getName();
				try
				{
					ExcelExporter.read(file , handler);
				}
				catch (IOException | BiffException e)
				{
					Logger.logException(this , e);
					if (!recipes)
					{
						messages.add(file.getName() + ": fisierul nu poate fi citit (" + e.getMessage() + ")");
					}
				}
			}
		}
		handler.finish();
	}
}
