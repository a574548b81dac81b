/*
 * The program's shared date and time formats. Dates shown to the user are Romanian style (day
 * first); the formats used in file names have no '/', ':' or '.', and FULL_TIMESTAMP is the SQL
 * timestamp literal given to report templates. Each format may be used from several threads.
 */
package ro.prinezo.utils.noarch;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Formatters {

    /** Dates in tables, reports and export file names, e.g. 31-12-2024. */
    public static final DateFormat DATE_FORMAT_RO = create("dd-MM-yyyy");
    /** Dates in documents read from files, e.g. 31.12.2024. */
    public static final DateFormat DOTTED_DATE_FORMAT_RO = create("dd.MM.yyyy");
    /** ISO date, as web services expect it, e.g. 2024-12-31. */
    public static final DateFormat DATE_FORMAT = create("yyyy-MM-dd");
    /** Dates in the invoice list exported by Ciel. */
    public static final DateFormat CIEL_NIR_IMPORT_FORMAT = create("dd.MM.yyyy");
    public static final DateFormat DATE_AND_TIME_FORMAT = create("dd.MM.yyyy HH:mm");
    public static final DateFormat DATE_AND_TIME_AND_SECONDS_HUMAN_FORMAT = create("dd.MM.yyyy HH:mm:ss");
    /** Log lines and the names of copied files, so it has no character a file name forbids. */
    public static final DateFormat DATE_TIME_AND_SECONDS_FORMAT = create("yyyy-MM-dd_HH-mm-ss");
    public static final DateFormat SHORT_DATE_AND_TIME_FORMAT = create("dd.MM HH:mm");
    public static final DateFormat TIME_FORMAT = create("HH:mm");
    public static final DateFormat TIME_FORMAT_SECS = create("HH:mm:ss");
    public static final DateFormat TIME_FORMAT_HOUR_ONLY = create("HH");
    public static final DateFormat TIME_FORMAT_MIN_ONLY = create("mm");
    public static final DateFormat DATE_FORMAT_DAY_ONLY = create("dd");
    public static final DateFormat DATE_FORMAT_MONTH_ONLY = create("MM");
    public static final DateFormat DATE_FORMAT_YEAR_ONLY = create("yyyy");
    /** SQL timestamp literal, e.g. 2024-12-31 23:59:59.999. */
    public static final DateFormat FULL_TIMESTAMP = create("yyyy-MM-dd HH:mm:ss.SSS");
    /** File names of the form <date>__<number>_<number>.<ext>: no "__" and no '.'. */
    public static final DateFormat currentDateAndTimeForFileSystem = create("yyyyMMdd_HHmmss");

    private Formatters() {
    }

    private static DateFormat create(String pattern) {
        return new SharedDateFormat(pattern);
    }

    /** A SimpleDateFormat whose formatting and parsing are serialized, so threads may share it. */
    private static final class SharedDateFormat extends SimpleDateFormat {
        private static final long serialVersionUID = 1L;

        SharedDateFormat(String pattern) {
            super(pattern);
        }

        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }

        @Override
        public synchronized Date parse(String text, ParsePosition pos) {
            return super.parse(text, pos);
        }
    }
}
