/*
 * Implements Exportable with no content: getItems returns null and configure ignores its
 * arguments; both are final.
 */
package ro.ixsanix.client;

import java.util.Collection;
import java.util.Hashtable;

import unnamed.Exportable;

public class Module implements Exportable {

    @Override
    public final Collection getItems() {
        return null;
    }

    @Override
    public final void configure(String[] defaults, Hashtable form) {
    }
}
