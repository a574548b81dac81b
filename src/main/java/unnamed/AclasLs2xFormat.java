/*
 * PLU.txt of the Aclas LS2X scales: PLU number, name, item code, price with two decimals and the
 * weighed-unit flag (0: by weight), separated by tabs, CR LF.
 */
package unnamed;

import java.util.Locale;

public final class AclasLs2xFormat implements ScaleFormat
{
	@Override
	public String getFileName()
	{
		return "PLU.txt";
	}

	@Override
	public String formatLine(int number , int code , String name , double price)
	{
		return String.format(Locale.ROOT , "%d\t%s\t%d\t%.2f\t0\r\n" , number , name.replace('\t' , ' ') , code , price);
	}
}
