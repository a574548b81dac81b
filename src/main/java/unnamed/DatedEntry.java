/*
 * An entry with a kind and text; the constructor leaves the date null until it is assigned.
 */
package unnamed;

import java.util.Date;

public final class DatedEntry {
    public int kind;
    public Date date;
    public String text;

    public DatedEntry(int kind, String text) {
        super();
        this.kind = kind;
        this.text = text;
    }
}
