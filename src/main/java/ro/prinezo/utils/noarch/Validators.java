/*
 * Checks on text typed by the user or read from files: non-empty text, whole numbers, decimal
 * numbers (the same text that Double.parseDouble accepts, with a '.' decimal point), booleans and
 * dates or times in a given format. Null is never correct.
 */
package ro.prinezo.utils.noarch;

import java.text.DateFormat;
import java.text.ParsePosition;

public final class Validators {

    private Validators() {
    }

    /** True for text that has something besides spaces. */
    public static boolean correctString(String s) {
        return s != null && s.trim().length() > 0;
    }

    /** True when Integer.parseInt accepts the text as it is (no spaces around it). */
    public static boolean correctInteger(String s) {
        if (s == null) {
            return false;
        }
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * True when Double.parseDouble accepts the text and the value is finite, so callers may parse
     * it with Double.parseDouble or StringUtils.parseDouble. "12.5" passes, "12,5" and "NaN" do not.
     */
    public static boolean correctDouble(String s) {
        if (!correctString(s)) {
            return false;
        }
        try {
            double d = Double.parseDouble(s);
            return !Double.isNaN(d) && !Double.isInfinite(d);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True for "true" or "false" in any letter case. */
    public static boolean correctBoolean(String s) {
        return s != null && (s.trim().equalsIgnoreCase("true") || s.trim().equalsIgnoreCase("false"));
    }

    /**
     * True when the whole text is a valid date in the format, read strictly: "25:70" is not a
     * time and "12:30x" is rejected. The shared format itself is left unchanged.
     */
    public static boolean correctDate(String s, DateFormat format) {
        if (!correctString(s) || format == null) {
            return false;
        }
        DateFormat strict = (DateFormat) format.clone();
        strict.setLenient(false);
        String text = s.trim();
        ParsePosition position = new ParsePosition(0);
        return strict.parse(text, position) != null && position.getErrorIndex() < 0
                && position.getIndex() == text.length();
    }
}
