/*
 * What a barcode rule read from a code: the product code, the weight in kg (scale barcodes
 * only), the batch and the expiry (end of that day); fields the rule does not have stay null.
 */
package unnamed;

import java.util.Date;

public final class BarcodeDecodeResult {
    public String prod1;
    public Double weight;
    public String batch;
    public Date expiry;

    /** A code that carries a weight is a scale barcode. */
    public boolean isScaleBarcode() {
        return weight != null;
    }

    @Override
    public String toString() {
        return "BarcodeDecodeResult{prod1=" + prod1 + ", weight=" + weight + ", batch=" + batch + ", expiry=" + expiry + "}";
    }
}
