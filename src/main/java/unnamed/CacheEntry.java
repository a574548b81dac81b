/*
 * Where ObjectCache keeps an object that depends on another: the cache's name and the key.
 */
package unnamed;

public final class CacheEntry
{
	public String cacheName;
	public Object key;
}
