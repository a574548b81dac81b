/*
 * The rules of the shared helpers: number parsing and formatting, command-line flags, splitting
 * fields, padding, hashing and date arithmetic.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class SharedUtilsTest
{
    private static Date date(int year, int month, int day, int hour, int minute)
    {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTime();
    }

    @Test
    public void numbersAreParsedFromInputAndFromFiles()
    {
        assertEquals(12.5, StringUtils.parseDouble(" 12.5 "), 0);
        assertEquals(12.5, StringUtils.parseNumber("12,5"), 0);
        assertEquals(1234.56, StringUtils.parseNumber("1.234,56"), 1e-9);
        assertEquals(1234.56, StringUtils.parseNumber("1,234.56"), 1e-9);
        try
        {
            StringUtils.parseDouble("12,5");
            throw new AssertionError("a comma is not accepted in typed input");
        }
        catch (NumberFormatException expected)
        {
        }
    }

    @Test
    public void numbersAreFormattedHalfUpWithoutGrouping()
    {
        assertEquals("2.68", ColumnWidths.format(2.675));
        assertEquals("1234567.00", ColumnWidths.formatAmount(1234567));
        assertEquals("119.000", ColumnWidths.format(119, 3));
        assertEquals("-", ColumnWidths.format(0.0 / 0.0));
        assertEquals("2", ColumnWidths.formatQuantity(2.0));
        assertEquals("0.125", ColumnWidths.formatQuantity(0.125));
        assertEquals("1.500000", StringUtils.formatDecimal(1.5, 6));
        assertEquals(10.46, MathUtils.round(10.456, 2), 0);
        assertEquals(0.19, MathUtils.toRatio(19), 1e-12);
        assertTrue(StringUtils.isZero(0.1 + 0.2 - 0.3));
        assertEquals("Premii\n- a\n- b", ColumnWidths.format("Premii", "- ", new Vector<String>(Arrays.asList("a", "b"))));
    }

    @Test
    public void flagsAreReadFromTheWordThatFollows()
    {
        String[] args = {"-webserverport", "8081", "-locations", "1,2", "-ecr"};
        assertEquals("8081", ColumnWidths.getArgument("-webserverport", args, "8080"));
        assertEquals("1,2", StringTools.getArg("-locations", args, ""));
        assertEquals("8080", ColumnWidths.getParam("-other", args, "8080"));
        // a flag with no word after it keeps the default
        assertEquals("none", ColumnWidths.getArg("-ecr", args, "none"));
        assertEquals("", ColumnWidths.getArg("-kitchendevices", null));
    }

    @Test
    public void splitKeepsFieldPositions()
    {
        assertEquals(Arrays.asList("a", "", "b", ""), StringUtils.split("a||b|", '|'));
        assertTrue(StringUtils.split("", ',').isEmpty());
        assertTrue(StringUtils.split(null, ',').isEmpty());
        assertEquals(Arrays.asList("12", "Validat", ""), StringUtils.splitFields(" 12 |Validat  |  ", '|', ' '));
        assertEquals("3,5,8", ColumnWidths.join(Arrays.asList(3, 5, 8)));
    }

    @Test
    public void textHelpers()
    {
        assertEquals("0000000042", StringUtils.leftPad(10, "42", Character.valueOf('0'), true));
        assertEquals("42  ", StringUtils.pad(4, "42", ' ', false));
        assertEquals("123456", StringUtils.pad(3, "123456", '0', true));
        assertEquals("12345678", StringUtils.normalize(" ro 12345678 "));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", StringUtils.hash("abc"));
        Hashtable<String, String> t = new Hashtable<String, String>();
        t.put("t", "a b&c");
        t.put("s", "1");
        assertEquals("s=1&t=a+b%26c", StringUtils.encode(t));
    }

    @Test
    public void dateArithmetic()
    {
        Date d = date(2024, Calendar.JANUARY, 31, 15, 20);
        assertEquals(date(2024, Calendar.FEBRUARY, 1, 15, 20), DateUtils.addDays(d, 1));
        assertEquals(date(2024, Calendar.JANUARY, 31, 0, 0), DateUtils.startOfDay(d));
        assertEquals(date(2024, Calendar.FEBRUARY, 1, 0, 0).getTime() - 1, DateUtils.endOfDay(d).getTime());
        assertEquals(date(2024, Calendar.JANUARY, 1, 0, 0), DateUtils.startOfMonth(d));
        assertEquals(date(2024, Calendar.JANUARY, 31, 9, 45), DateUtils.withTime(d, "09:45"));
        assertEquals(date(2024, Calendar.JANUARY, 31, 0, 0), DateUtils.withTime(d, null));
        assertTrue(DateUtils.isSameDay(d, DateUtils.startOfDay(d)));
        assertFalse(DateUtils.isSameDay(d, DateUtils.addOneDay(d)));
        assertEquals(date(2024, Calendar.DECEMBER, 31, 0, 0), DateUtils.parse("311224", "ddMMyy"));
        assertNull(DateUtils.parse("321224", "ddMMyy"));
        assertEquals("01:05:30", DateUtils.formatDuration(0, (3600 + 5 * 60 + 30) * 1000L));
    }

    @Test
    public void validityKeysListWeekdays()
    {
        long wednesday = date(2024, Calendar.JANUARY, 31, 12, 0).getTime();
        long sunday = date(2024, Calendar.FEBRUARY, 4, 12, 0).getTime();
        assertTrue(DateUtils.isActiveKey("", sunday));
        assertTrue(DateUtils.isActiveKey("12345", wednesday));
        assertFalse(DateUtils.isActiveKey("12345", sunday));
        assertTrue(DateUtils.isActiveKey("7", sunday));
    }
}
