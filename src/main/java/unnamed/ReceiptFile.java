/*
 * Holds one accepted receipt file: its absolute path, the date parsed from its name and its
 * receipt number.
 */
package unnamed;

import java.util.Date;

public final class ReceiptFile {
    String path;
    Date date;
    int number;

    public ReceiptFile(String path, Date date, int number) {
        this.path = path;
        this.date = date;
        this.number = number;
    }
}
