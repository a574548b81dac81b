/*
 * Holds a named validity period with a type and start and end dates, and formats its bounds
 * according to the type. Type 1 bounds are shown as dates and type 2 bounds as times; any other
 * type shows "-". The static isActive checks one date against a typed period: type 1 uses whole
 * days, type 2 a daily time window, and type 3 always matches.
 */
package unnamed;

import java.util.Date;

import ro.prinezo.utils.noarch.Formatters;

/**
 * 
 * 
 * A typed validity period with a name
 *
 */
public final class ValidityPeriod {
    public Date startDate;
    public Date endDate;
    public int type;
    public String name;

    /**
     * Creates a validity period
     * @param startDate
     * @param endDate
     * @param type
     * @param name
     */
    public ValidityPeriod(Date startDate, Date endDate, int type, String name) {
        super();
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.name = name;
    }

    /**
     * Returns false unless DateUtils.isActiveKey accepts the key for the date's time; after that,
     * the type decides the result.
     */
    public static boolean isActive(String key, int type, String startTime, String endTime, Date date, Date fromDate, Date toDate) {
    	// Both time bounds are built on the current day from the time strings, for every type,
    	// although only type 2 reads them.
    	Date localStart = DateUtils.withTime(new Date(), startTime);
        Date localEnd = DateUtils.withTime(new Date(), endTime);


        if (DateUtils.isActiveKey(key, date.getTime())) {
            boolean matches;
            switch(type) {
               case 1:
                  // Widens the range to whole days. The comparisons are strict, so the date must
                  // fall after the start of fromDate's day and before the end of toDate's day.
                  fromDate = DateUtils.startOfDay(fromDate);
                  toDate = DateUtils.endOfDay(toDate);
                  matches = date.after(fromDate) && date.before(toDate);
                  break;
               case 2:
                  // an interval ending before its start runs over midnight
                  boolean crossesMidnight = localEnd.before(localStart);
                  Date earlyEnd = localEnd;
                  if (crossesMidnight) {
                     localEnd = DateUtils.addOneDay(localEnd);
                  }

                  // The bounds are exclusive here as well.
                  matches = (date.after(localStart) && date.before(localEnd))
                        || (crossesMidnight && !date.before(DateUtils.startOfDay(earlyEnd)) && date.before(earlyEnd));
                  break;
               case 3:
                  matches = true;
                  break;
               default:
                  // An unknown type gives false even when the key is active.
                  return false;
            }

            if (matches) {
               return true;
            }
         }

         return false;
      }

    /**
     * Formats the start of the validity
     * @return the date in the specific format
     */
    public final String formatStart() {
        if (this.type == 1) { // Date choice
            return Formatters.DATE_FORMAT.format(this.startDate);
        }
        if (this.type == 2) { // Time interval
            return Formatters.TIME_FORMAT.format(this.startDate);
        }
        return "-";
    }

    /**
     * Formats the end of the validity period
     * @return the date in the specific format
     */
    public final String formatEnd() {
        if (this.type == 1) { // Date choice
            return Formatters.DATE_FORMAT.format(this.endDate);
        }
        if (this.type == 2) { // Time interval
            return Formatters.TIME_FORMAT.format(this.endDate);
        }
        return "-";
    }

    @Override
    public final String toString() {
        // For example, type 3 with the name "Happy" gives "3 - - (Happy)".
        StringBuilder builder = new StringBuilder();
        builder.append(this.type);
        builder.append(" ");
        builder.append(this.formatStart());
        builder.append(" ");
        builder.append(this.formatEnd());
        builder.append(" (");
        builder.append(this.name);
        builder.append(")");
        return builder.toString();
    }
}
