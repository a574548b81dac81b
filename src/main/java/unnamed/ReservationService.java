/*
 * The hotel reservations (table reservations) and their groups (room_groups): a reservation books
 * a hotel room of the floor plans (a location of type 2) for a client from a start to a stop time
 * at a tariff (a product) and a price, with the meals it includes, the agency, the number of
 * persons and the group. It also gives the rooms' day-by-day occupancy for the reservations list,
 * the guest in a room now, and keeps the rooms' dirty and out-of-order marks.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;

public final class ReservationService
{
    /** Event announced after a reservation was stored. */
    public static final int RESERVATIONS_CHANGED = 2102;

    static final String[] SEXES = { "Nespecificat", "Masculin", "Feminin" };

    private static ReservationService instance;

    private final DbConnection connection;

    public static synchronized ReservationService getInstance()
    {
        if (instance == null)
        {
            instance = new ReservationService(DatabaseSession.getInstance());
        }
        return instance;
    }

    private ReservationService(DbConnection connection)
    {
        this.connection = connection;
    }

    /** The labels of the sex combo, in id order. */
    public Vector<String> getSexes()
    {
        Vector<String> sexes = new Vector<String>();
        for (String sex : SEXES)
        {
            sexes.add(sex);
        }
        return sexes;
    }

    /** The id of a sex label (its place in the list); 0 for an unknown label. */
    public int getSexId(String label)
    {
        for (int i = 0; i < SEXES.length; i++)
        {
            if (SEXES[i].equals(label))
            {
                return i;
            }
        }
        return 0;
    }

    public synchronized Vector<RoomGroup> getGroups()
    {
        Vector<RoomGroup> groups = new Vector<RoomGroup>();
        try (PreparedStatement select = connection.prepare("select id, name from room_groups order by id"))
        {
            try (ResultSet rs = select.executeQuery())
            {
                while (rs.next())
                {
                    groups.add(new RoomGroup(rs.getInt(1), rs.getString(2)));
                }
            }
            connection.commit();
        }
        catch (SQLException e)
        {
            rollback(e);
        }
        return groups;
    }

    /** Stores a new empty group named after its id. */
    synchronized RoomGroup createGroup()
    {
        try (PreparedStatement insert = connection.prepare("insert into room_groups (name) values ('') returning id");
                PreparedStatement name = connection.prepare("update room_groups set name = ? where id = ?"))
        {
            int id;
            try (ResultSet rs = insert.executeQuery())
            {
                rs.next();
                id = rs.getInt(1);
            }
            name.setString(1, "Grup " + id);
            name.setInt(2, id);
            name.execute();
            connection.commit();
            return new RoomGroup(id, "Grup " + id);
        }
        catch (SQLException e)
        {
            rollback(e);
            return new RoomGroup(0, "");
        }
    }

    /** The names of the included meals (rows {name, Boolean}), joined by ", ". */
    static String meals(Vector rows)
    {
        StringBuilder meals = new StringBuilder();
        if (rows != null)
        {
            for (Object row : rows)
            {
                Object[] cells = (Object[]) row;
                if (Boolean.TRUE.equals(cells[1]))
                {
                    meals.append(meals.length() > 0 ? ", " : "").append(cells[0]);
                }
            }
        }
        return meals.toString();
    }

    /** Books the room; the new reservation's id, or -1 when it could not be stored. */
    public synchronized int createReservation(int roomId, String details, int clientId, Timestamp start, Timestamp stop, int productId, int tag,
            Vector meals, boolean checkedIn, int sex, double price, int agencyId, int persons, int groupId, int invoiceId, boolean advanceInvoiced)
    {
        try (PreparedStatement insert = connection.prepare("insert into reservations (room_id, details, client_id, start_time, stop_time, product_id, tag, meals, "
                + "checked_in, sex, price, agency_id, persons, group_id, invoice_id, advance_invoiced) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id"))
        {
            insert.setInt(1, roomId);
            insert.setString(2, details);
            insert.setInt(3, clientId);
            insert.setTimestamp(4, start);
            insert.setTimestamp(5, stop);
            insert.setInt(6, productId);
            insert.setInt(7, tag);
            insert.setString(8, meals(meals));
            insert.setBoolean(9, checkedIn);
            insert.setInt(10, sex);
            insert.setDouble(11, price);
            insert.setInt(12, agencyId);
            insert.setInt(13, persons);
            insert.setInt(14, groupId);
            insert.setInt(15, invoiceId);
            insert.setBoolean(16, advanceInvoiced);
            int id;
            try (ResultSet rs = insert.executeQuery())
            {
                rs.next();
                id = rs.getInt(1);
            }
            connection.commit();
            RestLogic.getInstance().notifyListeners(RESERVATIONS_CHANGED);
            return id;
        }
        catch (SQLException e)
        {
            rollback(e);
            return -1;
        }
    }

    /** Changes a stored reservation; false when it is gone or could not be stored. */
    public synchronized boolean updateReservation(int id, Timestamp start, Timestamp stop, int clientId, int productId, int tag, Vector meals,
            boolean checkedIn, int roomId, boolean checkedOut, int sex, int invoiceId, int agencyId, int persons, double price, int groupId,
            String details, boolean advanceInvoiced)
    {
        try (PreparedStatement update = connection.prepare("update reservations set start_time = ?, stop_time = ?, client_id = ?, product_id = ?, tag = ?, "
                + "meals = ?, checked_in = ?, room_id = ?, checked_out = ?, sex = ?, invoice_id = ?, agency_id = ?, persons = ?, price = ?, group_id = ?, "
                + "details = ?, advance_invoiced = ? where id = ?"))
        {
            update.setTimestamp(1, start);
            update.setTimestamp(2, stop);
            update.setInt(3, clientId);
            update.setInt(4, productId);
            update.setInt(5, tag);
            update.setString(6, meals(meals));
            update.setBoolean(7, checkedIn);
            update.setInt(8, roomId);
            update.setBoolean(9, checkedOut);
            update.setInt(10, sex);
            update.setInt(11, invoiceId);
            update.setInt(12, agencyId);
            update.setInt(13, persons);
            update.setDouble(14, price);
            update.setInt(15, groupId);
            update.setString(16, details);
            update.setBoolean(17, advanceInvoiced);
            update.setInt(18, id);
            boolean updated = update.executeUpdate() == 1;
            connection.commit();
            RestLogic.getInstance().notifyListeners(RESERVATIONS_CHANGED);
            return updated;
        }
        catch (SQLException e)
        {
            rollback(e);
            return false;
        }
    }

    /** The stored reservation's columns by name, or null. */
    public synchronized Hashtable<String, Object> getReservation(int id)
    {
        try (PreparedStatement select = connection.prepare("select * from reservations where id = ?"))
        {
            select.setInt(1, id);
            Hashtable<String, Object> row = null;
            try (ResultSet rs = select.executeQuery())
            {
                if (rs.next())
                {
                    row = new Hashtable<String, Object>();
                    ResultSetMetaData md = rs.getMetaData();
                    for (int c = 1; c <= md.getColumnCount(); c++)
                    {
                        if (rs.getObject(c) != null)
                        {
                            row.put(md.getColumnName(c), rs.getObject(c));
                        }
                    }
                }
            }
            connection.commit();
            return row;
        }
        catch (SQLException e)
        {
            rollback(e);
            return null;
        }
    }

    /**
     * The hotel rooms with one period per day from start to end (a day is reserved when a
     * reservation holds the room at noon), only the reservations of the group when groupId is not
     * 0, and each room's percentage of reserved days.
     */
    public synchronized Vector<RoomOccupancy> getOccupancy(Date start, Date end, int groupId)
    {
        Vector<RoomOccupancy> rooms = new Vector<RoomOccupancy>();
        Date first = DateUtils.startOfDay(start);
        Date last = DateUtils.startOfDay(end);
        try (PreparedStatement roomsSelect = connection.prepare("select id, name, dirty, defect from locations where type = ? order by name");
                PreparedStatement booked = connection.prepare("select id, client_id, start_time, stop_time, checked_in from reservations "
                        + "where room_id = ? and start_time < ? and stop_time > ? and (? = 0 or group_id = ?) order by start_time"))
        {
            roomsSelect.setInt(1, RestLogic.PLAN_HOTEL_ROOM);
            try (ResultSet rs = roomsSelect.executeQuery())
            {
                while (rs.next())
                {
                    RoomOccupancy room = new RoomOccupancy();
                    room.roomId = rs.getInt(1);
                    room.name = rs.getString(2);
                    room.murdara = rs.getBoolean(3);
                    room.defect = rs.getBoolean(4);
                    rooms.add(room);
                }
            }
            for (RoomOccupancy room : rooms)
            {
                booked.setInt(1, room.roomId);
                booked.setTimestamp(2, new Timestamp(DateUtils.endOfDay(last).getTime()));
                booked.setTimestamp(3, new Timestamp(first.getTime()));
                booked.setInt(4, groupId);
                booked.setInt(5, groupId);
                Vector<Object[]> reservations = new Vector<Object[]>();
                try (ResultSet rs = booked.executeQuery())
                {
                    while (rs.next())
                    {
                        reservations.add(new Object[] { rs.getInt(1), rs.getInt(2), rs.getTimestamp(3), rs.getTimestamp(4), rs.getBoolean(5) });
                    }
                }
                int days = 0, reserved = 0;
                for (Date day = first; !day.after(last); day = DateUtils.addDays(day, 1))
                {
                    days++;
                    ReservationPeriod period = new ReservationPeriod();
                    period.status = "Liber";
                    period.startTime = new Timestamp(day.getTime());
                    period.endTime = new Timestamp(DateUtils.endOfDay(day).getTime());
                    Date noon = DateUtils.withTime(day, 12, 0, 0, 0);
                    for (Object[] r : reservations)
                    {
                        Timestamp from = (Timestamp) r[2], to = (Timestamp) r[3];
                        if (!from.after(noon) && to.after(noon))
                        {
                            reserved++;
                            period.state = ReservationPeriod.RESERVED;
                            period.reservationId = (Integer) r[0];
                            Client client = GroupManager.getInstance().getClient((Integer) r[1]);
                            period.status = (client != null ? client.toString() : "?") + ((Boolean) r[4] ? " (cazat)" : "");
                            period.startTime = from;
                            period.endTime = to;
                            period.checkOut.time = to;
                            break;
                        }
                    }
                    room.periods.add(period);
                }
                room.occupancy = days == 0 ? 0 : reserved * 100.0 / days;
            }
            connection.commit();
        }
        catch (SQLException e)
        {
            rollback(e);
        }
        return rooms;
    }

    /** The client holding the room now, or null when it is free. */
    public synchronized String getGuestNow(int roomId)
    {
        try (PreparedStatement select = connection.prepare("select client_id from reservations where room_id = ? and start_time <= ? and stop_time > ? order by start_time"))
        {
            Timestamp now = new Timestamp(System.currentTimeMillis());
            select.setInt(1, roomId);
            select.setTimestamp(2, now);
            select.setTimestamp(3, now);
            Integer clientId = null;
            try (ResultSet rs = select.executeQuery())
            {
                if (rs.next())
                {
                    clientId = rs.getInt(1);
                }
            }
            connection.commit();
            if (clientId == null)
            {
                return null;
            }
            Client client = GroupManager.getInstance().getClient(clientId);
            return client != null ? client.toString() : "?";
        }
        catch (SQLException e)
        {
            rollback(e);
            return null;
        }
    }

    /** Marks the hotel room dirty or clean and out of order or working. */
    public synchronized void setRoomState(int roomId, boolean dirty, boolean defect)
    {
        try (PreparedStatement update = connection.prepare("update locations set dirty = ?, defect = ? where id = ?"))
        {
            update.setBoolean(1, dirty);
            update.setBoolean(2, defect);
            update.setInt(3, roomId);
            update.execute();
            connection.commit();
            RestLogic.getInstance().notifyListeners(RESERVATIONS_CHANGED);
        }
        catch (SQLException e)
        {
            rollback(e);
        }
    }

    private void rollback(SQLException e)
    {
        Logger.logException(this, e);
        try
        {
            connection.rollback();
        }
        catch (SQLException ignored)
        {
            Logger.logException(this, ignored);
        }
    }
}
