/*
 * Orders RoomOccupancy rows alphabetically by room name, ignoring case; a null name throws
 * NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public final class RoomNameComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        RoomOccupancy ro1 = (RoomOccupancy)o1;
        RoomOccupancy ro2 = (RoomOccupancy)o2;
        return ro1.name.compareToIgnoreCase(ro2.name);
    }
}
