/*
 * A saved selection (e.g. what a printer prints): the ids chosen alone, the single keys and the
 * pairs of keys (such as product section and location) that it covers.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SelectionItem
{
	public int id;
	public String value;
	public Set<Integer> idSelections = new HashSet<Integer>();
	public Set<Integer> singleSelections = new HashSet<Integer>();
	public Set<Long> pairSelections = new HashSet<Long>();

	public static long pair(int first , int second)
	{
		return ((long) first << 32) | (second & 0xffffffffL);
	}

	public boolean hasId(int id)
	{
		return idSelections.contains(id);
	}

	public boolean hasSingle(int key)
	{
		return singleSelections.contains(key);
	}

	public boolean hasPair(int first , int second)
	{
		return pairSelections.contains(pair(first , second));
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
