/*
 * Queued by the launcher's invokeLater after its two-second wait, so the main frame's delayed
 * startup runs on the Swing event thread.
 */
package unnamed;

import ro.prinezo.cashkiosk.gui.MainFrame;

final class MainFrameShower implements Runnable {
	MainFrameShower(final DelayedMainFrameLauncher launcher) {
	}

	@Override
	public final void run() {
		MainFrame.runDelayedStartup();
	}
}
