/*
 * Backs the report manager's product search with RestLogic locations. getItems loads the
 * locations, and the match methods cast their arguments and compare keys through the given
 * SelectionItem.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

final class ProductSearchSource implements SearchSource
{

	private RestLogic restLogic;

	/** Creates a new instance of ProductSearchSource */
	ProductSearchSource(RestLogic restLogic)
	{
		this.restLogic = restLogic;
	}

	@Override
	public boolean matchesPair(Object a , Object b , SelectionItem item)
	{
		// Expects an ItemRecord and a LocationItem in that order; other types throw
		// ClassCastException.
		ItemRecord first = (ItemRecord) a;
		LocationItem second = (LocationItem) b;

		return item.matchesPair(first.key , second.key) ;
	}

	@Override
	public Vector getItems()
	{
		return restLogic.getLocations(-1);
	}

	@Override
	public boolean matchesItem(Object a , SelectionItem b)
	{
		LocationItem item = (LocationItem) a;
		return b.matches(item.key);
	}
}
