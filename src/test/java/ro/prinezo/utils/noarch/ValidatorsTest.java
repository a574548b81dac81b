/*
 * The input checks: numbers as Double/Integer.parseInt read them, strict dates and times, and
 * file-name-safe timestamps.
 */
package ro.prinezo.utils.noarch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class ValidatorsTest
{
    @Test
    public void decimalsNeedAPointAndAFiniteValue()
    {
        assertTrue(Validators.correctDouble("12.5"));
        assertTrue(Validators.correctDouble("-3"));
        assertFalse(Validators.correctDouble("12,5"));
        assertFalse(Validators.correctDouble("abc"));
        assertFalse(Validators.correctDouble(" "));
        assertFalse(Validators.correctDouble(null));
        assertFalse(Validators.correctDouble("NaN"));
    }

    @Test
    public void integersAreReadAsTyped()
    {
        assertTrue(Validators.correctInteger("42"));
        assertFalse(Validators.correctInteger(" 42"));
        assertFalse(Validators.correctInteger("4.2"));
        assertFalse(Validators.correctInteger(null));
    }

    @Test
    public void stringsAndBooleans()
    {
        assertTrue(Validators.correctString(" a "));
        assertFalse(Validators.correctString("   "));
        assertTrue(Validators.correctBoolean("TRUE"));
        assertFalse(Validators.correctBoolean("da"));
    }

    @Test
    public void datesAreCheckedStrictlyAndWhole()
    {
        assertTrue(Validators.correctDate("09:30", Formatters.TIME_FORMAT));
        assertFalse(Validators.correctDate("25:70", Formatters.TIME_FORMAT));
        assertFalse(Validators.correctDate("09:30x", Formatters.TIME_FORMAT));
        assertFalse(Validators.correctDate("31.02.2024 10:00", Formatters.DATE_AND_TIME_FORMAT));
        // the shared format stays lenient for everyone else
        assertTrue(Formatters.TIME_FORMAT.isLenient());
    }

    @Test
    public void fileSystemStampsRoundTripAndAvoidForbiddenCharacters() throws Exception
    {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.DECEMBER, 31, 23, 59, 58);
        c.set(Calendar.MILLISECOND, 0);
        Date d = c.getTime();
        String stamp = Formatters.currentDateAndTimeForFileSystem.format(d);
        assertFalse(stamp.contains("__") || stamp.contains(".") || stamp.contains(":"));
        assertEquals(d, Formatters.currentDateAndTimeForFileSystem.parse(stamp));
        assertFalse(Formatters.DATE_TIME_AND_SECONDS_FORMAT.format(d).matches(".*[:/\\\\].*"));
    }
}
