/*
 * Enumerates five discount kinds, one of them NO_DISCOUNT.
 */
package unnamed;

public enum DiscountType {
    NO_DISCOUNT,
    MAJORARE_PROCENTUAL,
    DISCOUNT_PROCENTUAL,
    MAJORARE_VALORIC,
    DISCOUNT_VALORIC
}
