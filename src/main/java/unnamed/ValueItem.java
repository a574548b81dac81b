/*
 * A value that is counted when paying (a banknote, a value ticket): its caption and its price.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

public final class ValueItem
{
	private final String name;
	private final Double price;

	public ValueItem(String name , Double price)
	{
		this.name = name;
		this.price = price;
	}

	public Double getPrice()
	{
		return price;
	}

	@Override
	public String toString()
	{
		return name;
	}

	/** The values of a setting listing them comma separated (e.g. "10,50"), each captioned with the suffix. */
	public static List<ValueItem> fromSetting(String key , String defaultValues , String suffix)
	{
		List<ValueItem> items = new Vector<ValueItem>();
		for (Object value : StringUtils.split(Settings.getInstance().get(key , defaultValues) , ','))
		{
			String text = ((String) value).trim();
			if (ro.prinezo.utils.noarch.Validators.correctDouble(text))
			{
				items.add(new ValueItem(text + suffix , StringUtils.toDouble(text)));
			}
		}
		return items;
	}
}
