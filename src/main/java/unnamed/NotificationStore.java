/*
 * Reads and updates rows of the notifications table through the shared DatabaseSession, as one
 * lazily created instance. Every method opens its own transaction with beginTransaction, runs one
 * statement and calls closeTransaction in a finally block; reads call endTransaction in the
 * finally, while writes call it only after the statement succeeds and call rollbackTransaction
 * when it fails. An SQLException is printed and not thrown, so callers then get the default
 * result: a null level, an empty list or false. A row counts as active and unseen while status is
 * '1' and user_saw is false; markAsSeen moves it to '2' and true.
 */
package unnamed;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public final class NotificationStore {

    /**
     * Created on the first getInstance call; the method is synchronized so two threads cannot each
     * create one.
     */
    private static NotificationStore instance = null;
    /**
     * Taken once when the instance is built and used by every method.
     */
    private DatabaseSession session = DatabaseSession.getInstance();

    private NotificationStore () {

    }

    public static synchronized NotificationStore getInstance () {
        if (instance == null){
            instance = new NotificationStore ();
        }

        return instance;
    }

    /**
     * Intoarce nivelul cel mai sever (codul minim) al notificarilor active, nevazute.
     */
    public final NotificationLevel getMostSevereLevel () {
        NotificationLevel result = null;

        ResultSet rs = null;
        try {
            CallableStatement statement =
                session.beginTransaction().connection.
                prepareCall ("select min(imp_level) as imp_level " +
                             "from notifications " +
                             "where status = '1' " +
                             "and user_saw = false");

            rs = statement.executeQuery ();
            // The aggregate yields one row even with no matches; then min is SQL NULL, getInt
            // reads it as 0 and fromCode(0) gives null.
            if (rs.next ()) {
                result = NotificationLevel.fromCode (rs.getInt ("imp_level"));
            }

            rs.close ();
        } catch (SQLException e) {
            e.printStackTrace ();
        } finally {
            try {
                // Ending the transaction here runs after both a successful and a failed query,
                // before closeTransaction.
                session.endTransaction();
            } catch (SQLException e) {
                e.printStackTrace ();
            }

            session.closeTransaction();
        }

        return result;
    }

    /**
     * Intoarce notificarile active, nevazute, intr-o lista
     */
    public final ArrayList<NotificationItem> getUnseenNotifications () {
        ArrayList<NotificationItem> result = new ArrayList<NotificationItem> ();

        ResultSet rs = null;
        try {
            // The join against the distinct types matches each row once, so it adds no duplicates;
            // grouping by every selected column, data_add included, keeps rows differing only in
            // add time as separate items, and ordering by imp_level lists ALERT (1) first, then
            // WARN, then INFO.
            CallableStatement statement =
                session.beginTransaction().connection.
                prepareCall ("select a.imp_level, a.description, a.data_add, a.status, a.user_saw, " +
                             "a.handle_Type, a.user_can_dismiss, a.notification_Type, " +
                             "COUNT(a.notification_type) " +
                             "from notifications a " +
                             "inner join (select distinct(notification_type) from notifications ) as distnotif on a.notification_type = distnotif.notification_type " +
                             "where a.status = ? and a.user_saw = false " +
                             "group by a.imp_level, a.description, a.data_add, a.status, a.user_saw, a.handle_Type, a.user_can_dismiss, a.notification_Type " +
                             "order by imp_level");
            // Only status '1', the value addNotification inserts, is read.
            statement.setString (1, "1");

            rs = statement.executeQuery ();
            while (rs.next ()) {
            	// An imp_level outside 1 to 3 passes a null level to createNotification.
            	NotificationLevel level = NotificationLevel.fromCode (rs.getInt ("imp_level"));
            	NotificationFactory.getInstance ();
            	String description = rs.getString ("description");
            	rs.getBoolean ("user_saw");
                result.add (NotificationFactory.createNotification(level, description, rs.getString ("handle_type"),
                        rs.getBoolean ("user_can_dismiss"), rs.getString ("notification_type")));
            }

            rs.close ();
        } catch (SQLException e) {
            e.printStackTrace ();
        } finally {
            try {
                session.endTransaction();
            } catch (SQLException e) {
                e.printStackTrace ();
            }

            session.closeTransaction();
        }

        return result;
    }

    /**
     * Verifica daca exista notificari active, nevazute, de tipul dat
     * @param notificationType tipul notificarii
     */
    public final Boolean hasActiveNotification (String notificationType) {
        Boolean result = false;

        ResultSet resultSet = null;
        try {
            CallableStatement statement =
                session.beginTransaction().connection.
                prepareCall ("select count(*) as numactive FROM notifications " +
                             "where notification_type = ? and status = ? and user_saw = false");
            statement.setString (1, notificationType);
            statement.setString (2, "1");

            resultSet = statement.executeQuery ();
            if (resultSet.next ()) {
            	// count(*) always yields one row, so the result is true as soon as one matching
            	// row exists.
            	result = resultSet.getInt ("numactive") > 0; 
            }

            resultSet.close ();
        } catch (SQLException e) {
            e.printStackTrace ();
        } finally {
            try {
                session.endTransaction();
            } catch (SQLException e) {
                e.printStackTrace ();
            }

            session.closeTransaction();
        }

        return result;
    }

    /**
     * Marcheaza notificarile de tipul dat ca vazute
     * @param notificationType tipul notificarii
     */
    public final void markAsSeen (String notificationType) {
        try {
            // Updates every row of that type, active or not, so several unseen rows of one type
            // leave the dialog's source together.
            CallableStatement statement =
                session.beginTransaction().connection.
                prepareCall ("update notifications " +
                             "set user_saw = true, status = '2' " +
                             "where notification_type = ? ");
            statement.setString (1, notificationType);
            statement.executeUpdate ();
            session.endTransaction();
        } catch (SQLException e) {
            e.printStackTrace ();
            try {
                session.rollbackTransaction();
            } catch (SQLException e1) {
                e1.printStackTrace ();
            }
        } finally {
            session.closeTransaction();
        }
    }

    /**
     * Adauga o notificare pentru a fi tratata de user
     */
    public final void addNotification (NotificationLevel level, String description, String handleType,
                                       Boolean isUserDismiss, String notificationType) {
        // level and isUserDismiss must be non-null; reading code or unboxing from null throws
        // NullPointerException, which the catch does not handle, though closeTransaction still
        // runs.
        try {
            CallableStatement statement =
                session.beginTransaction().connection.
                prepareCall ("insert into notifications(imp_level, description, status, user_saw, handle_type, user_can_dismiss, notification_type) " +
                             "values(?, ?, '1', false, ?, ?, ?)");
            statement.setInt (1, level.code);
            statement.setString (2, description);
            statement.setString (3, handleType);
            statement.setBoolean (4, isUserDismiss.booleanValue ());
            statement.setString (5, notificationType);
            statement.execute ();
            session.endTransaction();
        } catch (SQLException e) {
            e.printStackTrace ();
            try {
                session.rollbackTransaction();
            } catch (SQLException e1) {
                e1.printStackTrace ();
            }
        } finally {
            session.closeTransaction();
        }
    }

}
