/*
 * What a hotel room is on one day of the reservations list: free (state 1) or reserved by a
 * reservation (state 2), the text shown (status), the reservation's start and end, and its
 * check-out time.
 */
package unnamed;

import java.sql.Timestamp;

public final class ReservationPeriod
{
    public static final int FREE = 1;
    public static final int RESERVED = 2;

    public int state = FREE;
    public String status = "";
    public Timestamp startTime;
    public Timestamp endTime;
    public CheckOut checkOut = new CheckOut();
    public int reservationId = -1;

    /** When the guest leaves. */
    public static final class CheckOut
    {
        public Timestamp time;
    }
}
