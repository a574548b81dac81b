/*
 * PLU file of the Dibal scales (dibal_plu.txt), fixed width: PLU code in 6 digits, name in 24
 * characters, price in bani in 8 digits, CR LF.
 */
package unnamed;

public final class DibalFormat implements ScaleFormat
{
	@Override
	public String getFileName()
	{
		return "dibal_plu.txt";
	}

	@Override
	public String formatLine(int number , int code , String name , double price)
	{
		String text = name.length() > 24 ? name.substring(0 , 24) : name;
		return String.format("%06d%-24s%08d\r\n" , code , text , Math.round(price * 100));
	}
}
