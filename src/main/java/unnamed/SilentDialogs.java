/*
 * Implements PersistentDialogs without any user interaction. Every confirm method returns true
 * whatever its arguments are. showMessage writes a fixed line to standard output rather than the
 * given text.
 */
package unnamed;

import java.awt.Frame;
import java.io.Serializable;

/**
 * Dialogs implementation that confirms every request without asking.
 */
public final class SilentDialogs implements Serializable, PersistentDialogs {

    /**
     * This field is transient, so after deserialization it is null and getParentFrame returns
     * null.
     */
    private transient Frame parentFrame;

    public SilentDialogs(Frame parentFrame) {
        this.parentFrame = parentFrame;
    }

    //////////////
    // dialogs methods

    @Override
    public void showMessage(final String msg) {
        System.out.println("button pressed");
    }

    @Override
    public boolean confirmDelete(final String nume) {
        return true;
    }

    @Override
    public boolean confirmSave(final String nume, final int nrLocuri, final int stare, final boolean virtuala, final String fullDetails) {
        return true;
    }

    @Override
    public boolean confirmUpdate(final String unusedOldName, final String nume, final int nrLocuri, final boolean virtuala, final String fullDetails) {
        return true;
    }

    @Override
    public Frame getParentFrame() {
        return parentFrame;
    }
}
