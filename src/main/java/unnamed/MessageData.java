/*
 * Plain data holder for a message: serial, sequence, type, code, quantity, the current total, the
 * remaining amount, payment type and reference.
 */
package unnamed;

public final class MessageData {
    String   serial;
    /**
     * sequence and code start empty, type starts as UNDEFIEND and paymentType as null.
     */
    String   sequence = "";
    MessageType type = MessageType.UNDEFIEND;
    String   code = "";
    double   quantity;
    double   currentTotal;
    double   remainingAmount;
    PaymentType paymentType = null;
    String reference;

    @Override
    public final String toString() {
        // The reference field is left out of this text.
        return "MessageData{" + "seria='" + this.serial + '\'' + ", sequance='"   + this.sequence   + '\'' + ", type="    + this.type
        + ", code='" + this.code + '\'' + ", quantity=" + this.quantity + ", currentTotal=" + this.currentTotal + ", restDePlata="
        + this.remainingAmount + ", paymentType=" + this.paymentType + '}';
    }
}
