/*
 * Second set of names for the program's message dialogs (used by the scale exports, the diagram
 * editor, invoices and vouchers). Each one does what the matching Dialogs method does.
 */
package unnamed;

import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

public final class MessageDialogs
{
	private MessageDialogs()
	{
	}

	public static boolean confirm(Component parent, String message, String title)
	{
		return Dialogs.confirm(parent, message, title);
	}

	/** Yes/No question whose message is the two texts on separate lines. */
	public static boolean confirm(Component parent, String line1, String line2, String title)
	{
		return Dialogs.confirm(parent, line1 + "\n" + line2, title);
	}

	public static boolean showConfirm(Component parent, String message, String title)
	{
		return Dialogs.confirm(parent, message, title);
	}

	public static void error(Component parent, String message, String title)
	{
		Dialogs.showError(parent, message, title);
	}

	public static void showError(Component parent, String message, String title)
	{
		Dialogs.showError(parent, message, title);
	}

	public static void showWarning(Component parent, String message, String title)
	{
		Dialogs.showWarning(parent, message, title);
	}

	public static void info(Component parent, String message, String title)
	{
		Dialogs.showInfo(parent, message, title);
	}

	public static void showMessage(Component parent, String message, String title)
	{
		Dialogs.showMessage(parent, message, title);
	}

	public static void showDialog(Component parent, String message, String title)
	{
		Dialogs.showMessage(parent, message, title);
	}

	/** The modal panel dialog of Dialogs.createDialog, not yet shown. */
	public static JDialog display(JPanel panel, Window owner, String title, double sizeFactor)
	{
		return Dialogs.createDialog(panel, owner, title, sizeFactor);
	}

	/** The lines joined with HTML line breaks, for a message wrapped in html tags. */
	public static String joinLines(Vector<?> lines)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.size(); i++)
		{
			if (i > 0)
				sb.append("<br>");
			sb.append(lines.elementAt(i));
		}
		return sb.toString();
	}
}
