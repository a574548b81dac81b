/*
 * Writes the PLU list of the chosen sections for the scales and cash registers:
 * temp/plu_<date time>.txt, one "code;name;price;section" line each (code is the product's code
 * when codes are in use, else its cod).
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class PluExporter
{
	/** The file's path, or null when it could not be written. */
	public String export(Vector records)
	{
		StringBuilder text = new StringBuilder();
		for (Object item : records)
		{
			PluRecord plu = (PluRecord) item;
			String code = plu.code != null ? plu.code : String.valueOf(plu.cod);
			text.append(String.format(Locale.ROOT , "%s;%s;%.2f;%d\r\n" , code , plu.name.replace(';' , ',') , plu.price , plu.categoryId));
		}
		File file = new File(FileUtils.getTempDir() , "plu_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".txt");
		try
		{
			file.getParentFile().mkdirs();
			FileUtils.writeTextToFile(file.getPath() , text.toString());
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			return null;
		}
	}
}
