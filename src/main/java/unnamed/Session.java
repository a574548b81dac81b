/*
 * A running play session of a game table: when it started, when its time is up, who hears it,
 * and the timer tasks that warn before the end and announce it.
 */
package unnamed;

import java.util.TimerTask;

public final class Session {
	public final long startMillis;
	long stopMillis;
	final TimerListener listener;
	TimerTask warning;
	TimerTask expiry;

	Session(long startMillis, TimerListener listener) {
		this.startMillis = startMillis;
		this.listener = listener;
	}

	final void cancel() {
		if (warning != null) {
			warning.cancel();
		}
		if (expiry != null) {
			expiry.cancel();
		}
	}
}
