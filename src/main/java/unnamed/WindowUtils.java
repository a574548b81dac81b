/*
 * The program's main window for dialogs that name no other owner, and the frame that holds a
 * component.
 */
package unnamed;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

public final class WindowUtils
{
    /** Read when this class is first used, after the start has made the main window. */
    public static Window mainWindow = MainWindow.mainFrame;

    private WindowUtils()
    {
    }

    /** The frame the component is shown in, else the main window. */
    public static Frame getFrame(Component component)
    {
        Window window = component == null ? null : SwingUtilities.getWindowAncestor(component);
        if (window instanceof Frame)
        {
            return (Frame) window;
        }
        return MainWindow.mainFrame;
    }
}
