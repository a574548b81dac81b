/*
 * Product filter whose accept always returns true, so every ProductGroup passes.
 */
package unnamed;

final class AcceptAllFilter implements ProductFilter
{
	@Override
	public final boolean accept (ProductGroup pg)
	{
		return true;
	}
}
