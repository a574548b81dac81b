/*
 * Base of the program's screens: a JPanel that builds its content in doStuff (called once after
 * creation) and reloads it in refresh (called when its tab is chosen again; a screen with nothing
 * to reload keeps the empty default). userLogInterface is handed on from a screen to the panels
 * it holds.
 */
package unnamed;

import javax.swing.JPanel;

public abstract class BasePanel extends JPanel
{
    public Object userLogInterface;

    public abstract void doStuff();

    public void refresh()
    {
    }
}
