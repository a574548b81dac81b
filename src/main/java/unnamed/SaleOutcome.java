/*
 * Lists the ways SaleDialog2 can close. allowDecimalPoint marks outcomes whose keypad entry may
 * contain a decimal point, and it defaults to false.
 */
package unnamed;

public enum SaleOutcome {
    VALOARE_DIN_CALCUL,
    TIPARESTE_VOUCHER,
    CLEAR(true),
    SUMA_MANUALA(true),
    VALOARE_DIN_VOUCHER,
    CANCEL(true);

    boolean allowDecimalPoint;

    SaleOutcome() {
        this(false);
    }

    SaleOutcome(boolean allowDecimalPoint) {
        this.allowDecimalPoint = allowDecimalPoint;
    }
}
