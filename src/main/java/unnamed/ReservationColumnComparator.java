/*
 * Orders RoomOccupancy rows by the status text of the reservation period shown in one table
 * column, ignoring case.
 */
package unnamed;

import java.util.Comparator;

public final class ReservationColumnComparator implements Comparator
{
    /**
     * columnIndex must be at least 4 and within each row's periods; column 6, for example,
     * compares periods.get(2) of both rows.
     */
    public ReservationColumnComparator(int columnIndex)
    {
        this.columnIndex = columnIndex;
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        RoomOccupancy ro1 = (RoomOccupancy)o1;
        RoomOccupancy ro2 = (RoomOccupancy)o2;

        // columns from index 4 on map to the reservation periods
        ReservationPeriod rp1 = ro1.periods.get(columnIndex - 4);
        ReservationPeriod rp2 = ro2.periods.get(columnIndex - 4);

        return rp1.status.compareToIgnoreCase(rp2.status);
    }

    private int columnIndex;
}
