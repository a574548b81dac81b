/*
 * Orders RoomOccupancy rows by ascending occupancy.
 */
package unnamed;

import java.util.Comparator;

public final class OccupancyComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        RoomOccupancy ro1 = (RoomOccupancy)o1;
        RoomOccupancy ro2 = (RoomOccupancy)o2;
        return Double.compare(ro1.occupancy, ro2.occupancy);
    }
}
