/*
 * Supplies four ordered lists of ProfileItem, a test of whether a DeviceInfo matches, and an
 * Integer priority.
 */
package unnamed;

import java.util.Vector;

public interface ProfileSource {
    public Vector<ProfileItem> getPrimaryItems();
    public Vector<ProfileItem> getSecondaryItems();
    public Vector<ProfileItem> getTertiaryItems();
    public Vector<ProfileItem> getFallbackItems();
    public boolean matches(DeviceInfo deviceInfo);
    public Integer getPriority();
}
