/*
 * Static helpers for the program's dialogs: yes/no and OK/Cancel questions, error, warning and
 * information messages (JOptionPane), a modal JDialog that hosts a panel and is sized as a part
 * of the screen, and a modal grid of buttons for choosing one of several options.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public final class Dialogs
{
	private Dialogs()
	{
	}

	/** Yes/No question; true only when the user answers Yes. */
	public static boolean confirm(Component parent, String message, String title)
	{
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION;
	}

	/** OK/Cancel warning; true only when the user presses OK. */
	public static boolean askOkCancel(Component parent, String message, String title)
	{
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION;
	}

	public static void showError(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
	}

	public static void showWarning(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
	}

	public static void showMessage(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showInfo(Component parent, String message, String title)
	{
		showMessage(parent, message, title);
	}

	/** Warning over the window that has the focus (none given by the caller). */
	public static void showAlert(String message, String title)
	{
		showWarning(activeWindow(), message, title);
	}

	/**
	 * Builds (without showing) a modal dialog owned by owner that holds panel. Its size is the
	 * screen size divided by sizeFactor, and it is centred on the owner. The caller shows it; since
	 * it is modal, setVisible(true) returns only after it is closed.
	 */
	public static JDialog createDialog(JPanel panel, Window owner, String title, double sizeFactor)
	{
		JDialog dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.getContentPane().add(panel);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		dialog.setSize((int) (screen.width / sizeFactor), (int) (screen.height / sizeFactor));
		dialog.setLocationRelativeTo(owner);
		return dialog;
	}

	public static JDialog openDialog(JPanel panel, Window owner, String title, double sizeFactor)
	{
		return createDialog(panel, owner, title, sizeFactor);
	}

	public static JDialog showDialog(JPanel panel, Window owner, String title, double sizeFactor)
	{
		return createDialog(panel, owner, title, sizeFactor);
	}

	/**
	 * Modal grid of buttons, columns per row, one per option (captioned with its toString); returns
	 * the option pressed. A cancelable choice also has a Labels.renunta button, and it or closing
	 * the window returns null; otherwise the window cannot be closed without a choice.
	 */
	public static Object chooseOption(Object[] options, int columns, boolean cancelable)
	{
		final Object[] chosen = new Object[1];
		Window owner = activeWindow();
		final JDialog dialog = new JDialog(owner, Labels.selectie, Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(cancelable ? WindowConstants.DISPOSE_ON_CLOSE
				: WindowConstants.DO_NOTHING_ON_CLOSE);
		JPanel grid = new JPanel(new GridLayout(0, Math.max(1, columns), 5, 5));
		for (final Object option : options)
		{
			JButton button = new JButton(String.valueOf(option));
			button.addActionListener(e -> {
				chosen[0] = option;
				dialog.dispose();
			});
			grid.add(button);
		}
		if (cancelable)
		{
			JButton cancel = new JButton(Labels.renunta);
			cancel.addActionListener(e -> dialog.dispose());
			grid.add(cancel);
		}
		dialog.getContentPane().add(grid);
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return chosen[0];
	}

	private static Window activeWindow()
	{
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
	}
}
