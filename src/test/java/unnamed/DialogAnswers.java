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
		Map<Window, String> answered = new IdentityHashMap<Window, String>();
		Map<Window, Long> answeredAt = new IdentityHashMap<Window, Long>();
		Thread watcher = new Thread(() -> {
			int next = 0;
			boolean pending = true;
			while (pending && !Thread.currentThread().isInterrupted())
			{
				pending = next < answers.length;
				for (Window window : Window.getWindows())
				{
					if (!(window instanceof JDialog) || !window.isShowing())
					{
						continue;
					}
					long now = System.currentTimeMillis();
					if (!answered.containsKey(window))
					{
						if (next < answers.length)
						{
							answered.put(window, answers[next]);
							answeredAt.put(window, now);
							messages.addAll(answer((JDialog) window, answers[next++]));
						}
					}
					else if (now - answeredAt.get(window) > 400)
					{
						// the answer did not take (the dialog was not ready): give it again
						answeredAt.put(window, now);
						answer((JDialog) window, answered.get(window));
						pending = true;
					}
					else
					{
						pending = true;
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

	/** Answers the dialog; gives the message of its option pane, if it has one. */
	private static List<String> answer(JDialog dialog, String answer)
	{
		List<String> message = new ArrayList<String>();
		JOptionPane pane = find(dialog, JOptionPane.class);
		try
		{
			// an option pane resets its value when its dialog's "shown" event arrives: answer after it
			Thread.sleep(150);
			SwingUtilities.invokeAndWait(() -> {
				if (pane != null)
				{
					message.add(String.valueOf(pane.getMessage()));
					if (pane.getWantsInput())
					{
						pane.setInputValue(answer);
					}
					pane.setValue("no".equals(answer) ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION);
				}
				else if ("close".equals(answer))
				{
					// a window of the program's own (an editor): its class is the message, and it is closed
					message.add(dialog.getClass().getSimpleName());
					dialog.dispose();
				}
				else if (find(dialog, javax.swing.JFileChooser.class) != null)
				{
					// a file chooser gets the path of the file to open
					javax.swing.JFileChooser chooser = find(dialog, javax.swing.JFileChooser.class);
					// several files: their paths joined by the path separator
					chooser.setSelectedFiles(java.util.Arrays.stream(answer.split(java.io.File.pathSeparator)).map(java.io.File::new).toArray(java.io.File[]::new));
					chooser.approveSelection();
				}
				else if (find(dialog, JTextField.class) == null)
				{
					// a choice among buttons: the button of that text
					DialogRobot.click(dialog, answer);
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
		return message;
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
