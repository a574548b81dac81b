package unnamed;

/**
 * Callback used by PromotionAction: it appends each received value to the shared StringBuffer and
 * then disposes the LoginDialog that is being shown.
 */
final class DialogResultCollector implements ValueCallback {
    private StringBuffer buffer;
    private LoginDialog dialog;

    DialogResultCollector(StringBuffer stringbuffer, LoginDialog logindialog) {
        buffer = stringbuffer;
        dialog = logindialog;
    }

	@Override
	public final void accept(Object obj) {
        buffer.append(obj);
        dialog.dispose();
    }
}
