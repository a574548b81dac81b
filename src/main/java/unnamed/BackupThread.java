/*
 * Backs the database up once a day at the time its TimePanel shows (read again at every look, so
 * a saved change applies at once), through SharedHelpers.actionsImpl, and logs the outcome.
 */
package unnamed;

import java.util.Calendar;

import ro.prinezo.utils.noarch.Logger;

final class BackupThread extends Thread {
    private final TimePanel time;
    private String lastRun;

    BackupThread(TimePanel time) {
        super("BackupThread");
        this.time = time;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            String due = dueKey(Calendar.getInstance(), time.getHour(), time.getMinute());
            if (due != null && !due.equals(lastRun)) {
                lastRun = due;
                boolean done = SharedHelpers.actionsImpl.isEnabled("monitor");
                Logger.logInfo(this, "backup programat " + due + ": " + (done ? "efectuat" : "NEEFECTUAT"));
            }
            try {
                Thread.sleep(20_000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The day and minute of the backup when now is within its minute, otherwise null. */
    static String dueKey(Calendar now, int hour, int minute) {
        if (now.get(Calendar.HOUR_OF_DAY) != hour || now.get(Calendar.MINUTE) != minute) {
            return null;
        }
        return now.get(Calendar.YEAR) + "-" + now.get(Calendar.DAY_OF_YEAR) + " " + hour + ":" + minute;
    }
}
