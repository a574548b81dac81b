/*
 * Objects exposing a unique key; ObjectCache uses it to evict every cached copy of the object
 * together.
 */
package unnamed;

public interface UniquelyKeyed {
    public String getUniqueKey();
}
