/*
 * What a selection (SelectionItem) is matched against: the items to offer, and whether an item, or
 * a pair of items, is selected.
 */
package unnamed;

import java.util.Vector;

public interface SearchSource
{
	boolean matchesPair(Object a , Object b , SelectionItem item);

	Vector getItems();

	boolean matchesItem(Object a , SelectionItem item);
}
