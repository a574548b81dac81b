/*
 * A hotel room in the reservations list: its name and id, whether it is dirty or out of order,
 * one ReservationPeriod per day of the shown interval and the share (percent) of those days it
 * is reserved.
 */
package unnamed;

import java.util.Vector;

public final class RoomOccupancy
{
    public int roomId;
    public String name;
    public boolean murdara;
    public boolean defect;
    public Vector<ReservationPeriod> periods = new Vector<ReservationPeriod>();
    public double occupancy;

    @Override
    public String toString()
    {
        return name;
    }
}
