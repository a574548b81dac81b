/*
 * Item filter whose accept returns true for every FilterItem, including null.
 */
package unnamed;

// aceptam toate elementele
final class AcceptAllItemFilter implements ItemFilter
{
	@Override
	public final boolean accept (FilterItem i)
	{
		return true;
	}
}
