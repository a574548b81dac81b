/*
 * Imports client promotions from an Excel workbook (.xls): each sheet's rows (client name,
 * promotion name, card code and an optional stop code) go through PromoImportHandler into the
 * session. A file that cannot be read is reported and ends the import with an unchecked exception.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class PromotionImporter extends PromoImportOwner
{
	public PromotionImporter(DatabaseSession session, Vector rows)
	{
		this.session = session;
		this.rows = rows;
	}

	public void importFile(File file)
	{
		try
		{
			ExcelExporter.read(file, new PromoImportHandler(this));
		}
		catch (IOException | jxl.read.biff.BiffException e)
		{
			Logger.logException(this, e);
			Dialogs.showError(ColorUtils.mainFrame, "Fisierul nu poate fi citit: " + file.getName(), Labels.eroare);
			throw new IllegalStateException(e);
		}
	}
}
