/*
 * The payment types, each printing through toString as its own constant name.
 */
package unnamed;

public enum PaymentType {
    NUMERAR("NUMERAR"),
    CEC("CEC"),
    TICKET("TICKET"),
    EUR("EUR");
    
    private PaymentType(String name) {
        this.name = name;
    }

    private String name;

    @Override
    public final String toString() {
        return this.name;
    }
}
