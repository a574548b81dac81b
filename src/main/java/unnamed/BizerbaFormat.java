/*
 * PLU file of the Bizerba scales (bizerba_plu.csv): PLU code;name;price with two decimals, after a
 * header line, CR LF.
 */
package unnamed;

import java.util.Locale;

public final class BizerbaFormat implements ScaleFormat
{
	@Override
	public String getFileName()
	{
		return "bizerba_plu.csv";
	}

	@Override
	public String formatLine(int number , int code , String name , double price)
	{
		return String.format(Locale.ROOT , "%d;%s;%.2f\r\n" , code , name.replace(';' , ','), price);
	}
}
