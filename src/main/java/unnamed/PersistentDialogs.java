/*
 * Declares the user interaction callbacks used by the diagram code: showing a message, confirming
 * the deletion, saving or updating of a location, and giving the parent frame for dialogs.
 */
package unnamed;

import java.awt.Frame;

public interface PersistentDialogs {

    //////////////
    // dialogs methods
    void showMessage(final String msg);
    boolean confirmDelete(final String nume);
    boolean confirmSave(final String nume, final int nrLocuri, final int stare,
                       final boolean virtuala, final String fullDetails);
    boolean confirmUpdate(final String oldName, final String nume, final int nrLocuri,
                       final boolean virtuala, final String fullDetails);
    Frame getParentFrame();
}
