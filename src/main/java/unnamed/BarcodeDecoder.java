/*
 * Decodes a barcode with a rule's regular expression, whose named groups give the fields:
 * prod1 (product code), weight (grams, read as kg), batch and expiry (ddMMyy, end of that day).
 * A code the expression does not match as a whole, or a group that cannot be read, gives null.
 */
package unnamed;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ro.prinezo.utils.noarch.DateUtilsNoarch;

public final class BarcodeDecoder {

    private BarcodeDecoder() {
    }

    public static BarcodeDecodeResult decode(String code, Pattern pattern) {
        if (code == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(code.trim());
        if (!matcher.matches()) {
            return null;
        }
        BarcodeDecodeResult result = new BarcodeDecodeResult();
        result.prod1 = group(matcher, "prod1");
        result.batch = group(matcher, "batch");
        String weight = group(matcher, "weight");
        if (weight != null) {
            if (!weight.matches("\\d+")) {
                return null;
            }
            result.weight = Double.valueOf(Long.parseLong(weight) / 1000.0);
        }
        String expiry = group(matcher, "expiry");
        if (expiry != null) {
            Date date = DateUtils.parse(expiry, "ddMMyy");
            if (date == null) {
                return null;
            }
            result.expiry = DateUtilsNoarch.getEndOfDay(date);
        }
        return result;
    }

    /** The named group's text, or null when the expression has no such group or it matched nothing. */
    private static String group(Matcher matcher, String name) {
        try {
            return matcher.group(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
