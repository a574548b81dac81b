/*
 * Holds a key string and a value string.
 */
package unnamed;

public final class NamePair {
	public String key;
	public String value;
}
