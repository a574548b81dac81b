/*
 * A product of the menu JSON: id (idProduct), category (idCategory), names and stories by
 * language, attributes per product role, filter values, weight text (description), calories
 * (price) and picture address (note).
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class ProductRecord
{
	public int id;
	public int count;
	public Map<Language, String> labelMap;
	public Map<Language, String> nameMap;
	public Map<String, Map<ItemProperty, String>> codeMap;
	public List<String> tagList;
	public String description;
	public double price;
	public String note;

	@Override
	public String toString()
	{
		return nameMap == null ? String.valueOf(id) : nameMap.get(Language.RO);
	}
}
