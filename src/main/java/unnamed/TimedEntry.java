/*
 * Plain holder for an active flag, a timestamp, a status and a note.
 */
package unnamed;

import java.sql.Timestamp;

public final class TimedEntry {
    public boolean active;
    public Timestamp timestamp;
    public int status;
    public String note;
}
