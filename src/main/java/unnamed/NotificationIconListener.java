package unnamed;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Refreshable that hands the label update to a NotificationIconUpdater on the Swing event thread,
 * so the label is only changed on that thread.
 */
final class NotificationIconListener implements Refreshable
{
    final JLabel label;

    NotificationIconListener(JLabel label)
    {
        this.label = label;
    }

    public final void refresh()
    {
        SwingUtilities.invokeLater(new NotificationIconUpdater(this));
    }
}
