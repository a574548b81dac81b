/*
 * One self-test of a barcode rule: a test code and the values its decoding must give, by field
 * name (prod1, weight, batch, expiry as ddMMyy, isScaleBarcode).
 */
package ro.prinezo.utils.noarch.barcodelogic;

import java.io.Serializable;
import java.util.Map;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class BarcodePatternAssert implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private String testCode;
    private Map<String, Object> expect;

    public String getTestCode() {
        return testCode;
    }

    public Map<String, Object> getExpect() {
        return expect;
    }
}
