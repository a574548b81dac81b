/*
 * PLU file of the CAS scales (cas_plu.txt): PLU number, item code, name and price in bani,
 * separated by tabs, CR LF.
 */
package unnamed;

public final class CasCodeWriter implements ScaleFormat
{
	@Override
	public String getFileName()
	{
		return "cas_plu.txt";
	}

	@Override
	public String formatLine(int number , int code , String name , double price)
	{
		return number + "\t" + code + "\t" + name.replace('\t' , ' ') + "\t" + Math.round(price * 100) + "\r\n";
	}
}
