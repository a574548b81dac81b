/*
 * Produces the object for a key; ObjectCache calls it on a miss and does not cache null results.
 */
package unnamed;

public interface ObjectLoader {
    public Object load(Object key);
}
