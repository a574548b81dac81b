/*
 * Puts RoomOccupancy rows flagged defect ahead of the others; rows with the same flag compare
 * equal, so a stable sort keeps their order.
 */
package unnamed;

import java.util.Comparator;

public final class DefectComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        RoomOccupancy ro1 = (RoomOccupancy)o1;
        RoomOccupancy ro2 = (RoomOccupancy)o2;

        if((ro1.defect && ro2.defect) || (!ro1.defect && !ro2.defect))
            return 0;

        return ro1.defect ? -1 : 1;
    }
}
