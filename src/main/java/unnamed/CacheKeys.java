/*
 * The names of the ObjectCache caches: PRODUCT holds the product sold from a stock, by stock id.
 */
package unnamed;

public final class CacheKeys
{
	public static final String PRODUCT = "product";

	private CacheKeys()
	{
	}
}
