/*
 * Puts RoomOccupancy rows with murdara set ahead of those without; equal flags return 0, mirroring
 * DefectComparator for the murdara field.
 */
package unnamed;

import java.util.Comparator;

public final class MurdaraComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        RoomOccupancy ro1 = (RoomOccupancy)o1;
        RoomOccupancy ro2 = (RoomOccupancy)o2;

        if((ro1.murdara && ro2.murdara) || (!ro1.murdara && !ro2.murdara))
            return 0;

        return ro1.murdara ? -1 : 1;
    }
}
