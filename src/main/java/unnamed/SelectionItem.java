/*
 * A saved selection (e.g. what a printer prints): the ids chosen alone, the single keys and the
 * pairs of keys (such as product section and location) that it covers. The selections are maps
 * whose keys count (values are placeholders): ids by Integer, singles and pairs by the String keys
 * of ReportManager.singleKey and pairKey.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

public class SelectionItem
{
	public int id;
	public String value;
	public Map<Integer, Object> idSelections = new Hashtable<Integer, Object>();
	public Map<String, Object> singleSelections = new Hashtable<String, Object>();
	public Map<String, Object> pairSelections = new Hashtable<String, Object>();

	public boolean hasId(int id)
	{
		return idSelections.containsKey(id);
	}

	public boolean hasSingle(int key)
	{
		return singleSelections.containsKey(ReportManager.singleKey(key));
	}

	public boolean hasPair(int first , int second)
	{
		return pairSelections.containsKey(ReportManager.pairKey(first , second));
	}

	public boolean matches(int key)
	{
		return hasSingle(key);
	}

	public boolean matchesPair(int first , int second)
	{
		return hasPair(first , second);
	}

	@Override
	public String toString()
	{
		return value;
	}
}
