/*
 * Runs as a background thread tied to one NotificationLogic, which it signals with code 1001 for
 * as long as the thread runs.
 */
package unnamed;

import ro.ixsanix.notifications.NotificationLogic;

public final class NotificationPollThread extends Thread {
    private NotificationLogic logic;

    public NotificationPollThread(NotificationLogic logic) {
        super();
        this.logic = logic;
    }

    @Override
    public final void run() {
        // Notifies the listeners every five seconds.
        while (true) {
            try {
                Thread.sleep(5000L);
                this.logic.notifyListeners(1001);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
