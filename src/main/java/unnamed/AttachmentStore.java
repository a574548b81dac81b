/*
 * The files kept with the issued documents (table invoice_files), written out on request.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

public final class AttachmentStore
{
	private static AttachmentStore store;

	public static synchronized AttachmentStore getStore()
	{
		if (store == null)
		{
			store = new AttachmentStore();
		}
		return store;
	}

	private AttachmentStore()
	{
	}

	/** Writes the stored file with this id into the file; gives whether it was written. */
	public boolean saveTo(File file , int fileId)
	{
		SalesInvoiceService service = SalesInvoiceService.getInstance();
		try
		{
			byte[] content = service.getDao().readFile(fileId);
			service.transaction.commit();
			if (content == null)
			{
				return false;
			}
			Files.write(file.toPath() , content);
			return true;
		}
		catch (SQLException | IOException e)
		{
			Logger.logException(this , e);
			return false;
		}
	}
}
