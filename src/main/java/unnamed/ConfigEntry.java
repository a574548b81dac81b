/*
 * A named amount with an enabled flag.
 */
package unnamed;

public final class ConfigEntry {
    public boolean enabled;
    public String name;
    public double amount;
}
