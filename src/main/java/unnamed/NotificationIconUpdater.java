/*
 * Runnable that sets the label's icon from the most severe level held in NotificationStore, using
 * NotificationDialog.setLevelIcon.
 */
package unnamed;

final class NotificationIconUpdater implements Runnable 
{
    private NotificationIconListener listener;

    NotificationIconUpdater(NotificationIconListener notificationiconlistener)
    {
        this.listener = notificationiconlistener;
    }

    public final void run()
    {
        NotificationLevel notificationlevel;
        
        notificationlevel = NotificationStore.getInstance().getMostSevereLevel();
        
        if (notificationlevel != null)
        {
            NotificationDialog.setLevelIcon(notificationlevel, this.listener.label);
        }
        else
        {
            // getMostSevereLevel returned null, so any earlier icon is removed.
            this.listener.label.setIcon(null);
        }
    }
}
