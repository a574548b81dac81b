/*
 * PLU file of the Digi scales (digi_plu.csv): PLU code;name;price with two decimals, CR LF.
 */
package unnamed;

import java.util.Locale;

public final class DigiFormat implements ScaleFormat
{
	@Override
	public String getFileName()
	{
		return "digi_plu.csv";
	}

	@Override
	public String formatLine(int number , int code , String name , double price)
	{
		return String.format(Locale.ROOT , "%d;%s;%.2f\r\n" , code , name.replace(';' , ','), price);
	}
}
