/*
 * Exception that collects the names of missing fields in its public missing vector.
 */
package unnamed;

import java.util.Vector;

public final class MissingFieldsException extends Exception {
    public Vector missing = new Vector();

    public final void addMissing(String field) {
        this.missing.add(field);
    }
}
