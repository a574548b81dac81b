/*
 * A recipe's cost could not be worked out: missing names the lines without a price.
 */
package unnamed;

import java.util.Vector;

public class MissingItemsException extends Exception
{
    public Vector missing = new Vector();

    public MissingItemsException(Vector missing)
    {
        super(String.valueOf(missing));
        this.missing = missing;
    }
}
