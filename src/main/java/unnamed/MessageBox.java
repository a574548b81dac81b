/*
 * Yes/No question and error message used by the invoice screen listeners; the same as the
 * Dialogs methods of the same meaning.
 */
package unnamed;

import java.awt.Component;

public final class MessageBox
{
	private MessageBox()
	{
	}

	public static boolean confirm(Component parent, String message, String title)
	{
		return Dialogs.confirm(parent, message, title);
	}

	public static void showError(Component parent, String message, String title)
	{
		Dialogs.showError(parent, message, title);
	}
}
