/*
 * Mutable holder for a single Timestamp, null until a caller sets it.
 */
package unnamed;

import java.sql.Timestamp;

/** Tine un timestamp */
public final class TimestampHolder
{
   
   public Timestamp timestamp;
   
   /** Creates a new instance of TimestampHolder */
   public TimestampHolder()
     {
     }

}
