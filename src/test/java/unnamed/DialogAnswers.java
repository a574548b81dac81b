package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Runs an action that opens modal dialogs and answers them in order: "yes"/"no" for questions,
 * "ok" for messages, or a code typed into a login dialog. Gives the messages of the option panes.
 */
final class DialogAnswers
{
	private DialogAnswers()
	{
	}

	static List<String> run(Runnable action, String... answers) throws InterruptedException
	{
		List<String> messages = new ArrayList<String>();
		Map<Window, Boolean> seen = new IdentityHashMap<Window, Boolean>();
		Thread watcher = new Thread(() -> {
			int next = 0;
			while (next < answers.length && !Thread.currentThread().isInterrupted())
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof JDialog && window.isShowing() && !seen.containsKey(window) && next < answers.length)
					{
						seen.put(window, true);
						answer((JDialog) window, answers[next++], messages);
					}
				}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		watcher.setDaemon(true);
		watcher.start();
		action.run();
		watcher.join(5000);
		watcher.interrupt();
		return messages;
	}

	private static void answer(JDialog dialog, String answer, List<String> messages)
	{
		JOptionPane pane = find(dialog, JOptionPane.class);
		try
		{
			// an option pane resets its value when its dialog's "shown" event arrives: answer after it
			Thread.sleep(150);
			SwingUtilities.invokeAndWait(() -> {
				if (pane != null)
				{
					messages.add(String.valueOf(pane.getMessage()));
					pane.setValue("no".equals(answer) ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION);
				}
				else
				{
					JTextField field = find(dialog, JTextField.class);
					field.setText(answer);
					field.postActionEvent();
				}
			});
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static <T> T find(Container container, Class<T> kind)
	{
		for (Component child : container.getComponents())
		{
			if (kind.isInstance(child))
			{
				return kind.cast(child);
			}
			if (child instanceof Container)
			{
				T found = find((Container) child, kind);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}
}
