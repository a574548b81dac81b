/*
 * Describes one barcode rule: a regex pattern plus sample codes with expected decoded values.
 * checkAsserts decodes each sample with BarcodeDecoder and compares the chosen fields of the
 * result with the expected values.
 */
package ro.prinezo.utils.noarch.barcodelogic;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import ro.prinezo.utils.noarch.DateUtilsNoarch;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.BarcodeDecodeResult;
import unnamed.BarcodeDecoder;
import unnamed.DateUtils;

public class BarcodePatternBean implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private String name;
    /**
     * Regular expression compiled by checkAsserts and handed to BarcodeDecoder.
     */
    private String pattern;
    private String explain;
    private List<BarcodePatternAssert> asserts;

    public String getName() {
        return name;
    }

    public String getPattern() {
        return pattern;
    }

    public String getExplain() {
        return explain;
    }

    public List<BarcodePatternAssert> getAsserts() {
        return asserts;
    }

    /**
     * True when there are no asserts or the list is empty. An undecodable sample, an unknown field
     * name or an unhandled field type returns false at once; a value mismatch only clears okSoFar,
     * and the loop still goes on.
     */
    public boolean checkAsserts() {
        if (asserts == null) {
            return true;
        }
        boolean okSoFar = true;
        // Compiled once per call and shared by every assert; a malformed pattern throws
        // PatternSyntaxException here.
        Pattern compiledPattern = Pattern.compile(pattern);
        for(int i = 0; i < asserts.size(); i++) {
            // check for another assert to pass
            BarcodePatternAssert currentAssert = asserts.get(i);
            String currentCode = currentAssert.getTestCode();
            final BarcodeDecodeResult result = BarcodeDecoder.decode(currentCode, compiledPattern);
            System.err.println("Decoded : " + result);
            // A sample the rule cannot decode fails the whole check, whatever was compared before.
            if(result == null) {
                System.err.println("BARCODE_REGEX : rule " + this + " cannot decode " + currentCode + " !!");
                return false;
            }
            // Keys of the expect map are cast to String and must match enum constant names
            // exactly.
            for(Iterator it = currentAssert.getExpect().keySet().iterator(); it.hasNext();) {
                String fieldName = (String) it.next();
                Object expectedValue = currentAssert.getExpect().get(fieldName);
                System.out.println("Before field \"" + fieldName + "\" , value : \"" + expectedValue + "\" , okSoFar " + okSoFar);
                BarcodeAssertFieldTypeEnum barcodeFieldtype;
                try {
                    // valueOf throws IllegalArgumentException for any name outside the enum, which
                    // counts as a failed check.
                    barcodeFieldtype = BarcodeAssertFieldTypeEnum.valueOf(fieldName);
                } catch (IllegalArgumentException e) {
                    return false;
                }
                if(barcodeFieldtype != null) {
                    Date expiryDate;
                    switch (barcodeFieldtype) {
                        case prod1:
                            // Expected values must have the type each field casts to: String for
                            // prod1 and batch, Double for weight, a ddMMyy String for expiry,
                            // Boolean for isScaleBarcode; any other type throws
                            // ClassCastException.
                            okSoFar = okSoFar && result.prod1.equals((String) expectedValue);
                            break;
                        case weight:
                            // Exact Double equality with no tolerance.
                            okSoFar = okSoFar && result.weight.equals((Double) expectedValue);
                            break;
                        case batch:
                            okSoFar = okSoFar && result.batch.equals((String) expectedValue);
                            break;
                        case expiry:
                            // The expected expiry is a six-digit day-month-year string parsed with
                            // ddMMyy and then passed through DateUtilsNoarch.getEndOfDay, so the
                            // decoded expiry must equal that adjusted value.
                            expiryDate = DateUtils.parse((String) expectedValue, "ddMMyy");
                            expiryDate = DateUtilsNoarch.getEndOfDay(expiryDate);
                            okSoFar = okSoFar && result.expiry.equals(expiryDate);
                            break;
                        case isScaleBarcode:
                            okSoFar = okSoFar && result.isScaleBarcode() == ((Boolean) expectedValue).booleanValue();
                            break;
                        // Enum constants not handled above fail the check.
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
            }
        }
        return okSoFar;
    }

    /**
     * Leaves out the asserts list.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("BarcodePatternBean{");
        sb.append("name='").append(name).append('\'');
        sb.append(", pattern='").append(pattern).append('\'');
        sb.append(", explain='").append(explain).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
