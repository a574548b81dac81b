/*
 * The decoded barcode fields a rule's self-test can check.
 */
package ro.prinezo.utils.noarch.barcodelogic;

public enum BarcodeAssertFieldTypeEnum {
    prod1,
    weight,
    batch,
    expiry,
    isScaleBarcode
}
