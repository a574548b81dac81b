/*
 * Connects the sync service to the UI. It never reports cancellation and always accepts. Confirm
 * and warning prompts are parented to the listener's parent component. Files open in the desktop's
 * default application when the platform supports it, and IO errors are printed.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

final class SyncCallbackImpl implements SyncCallback {

	private ProductSyncThread syncThread;

	SyncCallbackImpl(ProductSyncThread syncThread) {
		this.syncThread = syncThread;
	}

	public final boolean isCancelled() {
		return false;
	}

	public final boolean isAccepted() {
		return true;
	}

	public final boolean confirm(String message) {
		return MessageDialogs.confirm(syncThread.owner.parent, message, Labels.confirmare);
	}

	public final boolean warn(String message) {
		return MessageDialogs.confirm(syncThread.owner.parent, message, Labels.atentie);
	}

	public final void openFile(String fullPathFile) {
		if (Desktop.isDesktopSupported()) {
			try {
				Desktop.getDesktop().open(new File(new File(fullPathFile).getAbsolutePath()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
