/*
 * PLU file of the Datecs DT15 scale (datecs_dt15.csv): "Nr","Code","Price","Name" lines, text
 * quoted, price with two decimals, CR LF.
 */
package unnamed;

import java.util.Locale;

public final class DatecsCodeWriter implements ScaleFormat
{
	@Override
	public String getFileName()
	{
		return "datecs_dt15.csv";
	}

	@Override
	public String formatLine(int number , int code , String name , double price)
	{
		return String.format(Locale.ROOT , "%d,\"%d\",%.2f,\"%s\",\r\n" , number , code , price , name.replace("\"" , "'"));
	}
}
