package unnamed;

import javax.swing.SwingUtilities;

import ro.prinezo.cashkiosk.gui.MainFrame;

public final class DelayedMainFrameLauncher implements Runnable {
	public DelayedMainFrameLauncher(final MainFrame mainFrame) {
	}

	@Override
	public final void run() {
		// Wait two seconds, then continue on the Swing event thread
		try {
			Thread.sleep(2000L);
		} catch (final InterruptedException e) {
		}

		SwingUtilities.invokeLater(new MainFrameShower(this));
	}
}
