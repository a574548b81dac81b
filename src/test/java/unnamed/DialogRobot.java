package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the modal dialogs that the program opens during a test: message and question boxes
 * (JOptionPane) are answered Yes/OK and their texts recorded, any other dialog goes to the handler.
 */
final class DialogRobot implements AutoCloseable
{
	final Vector<String> messages = new Vector<String>();
	private final Set<Window> seen = Collections.synchronizedSet(new HashSet<Window>());
	private volatile boolean running = true;

	DialogRobot(Consumer<JDialog> handler)
	{
		Thread thread = new Thread(() -> {
			while (running)
			{
				for (Window w : Window.getWindows())
				{
					if (w instanceof JDialog && w.isShowing() && seen.add(w))
					{
						SwingUtilities.invokeLater(() -> handle((JDialog) w , handler));
					}
				}
				sleep(40);
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private void handle(JDialog dialog , Consumer<JDialog> handler)
	{
		JOptionPane pane = find(dialog , JOptionPane.class , null);
		if (pane != null)
		{
			messages.add(String.valueOf(pane.getMessage()));
			pane.setValue(JOptionPane.YES_OPTION);
			// a JOptionPane dialog hides itself on its value and its caller disposes it: disposing it here
			// as well raced with that dispose (the caller once hung in it)
			if (dialog.isShowing())
			{
				dialog.dispose();
			}
			return;
		}
		handler.accept(dialog);
	}

	@Override
	public void close()
	{
		running = false;
	}

	static <T extends Component> T find(Container root , Class<T> type , String name)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c) && (name == null || name.equals(c.getName())))
			{
				return type.cast(c);
			}
			if (c instanceof Container)
			{
				T found = find((Container) c , type , name);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	static void click(Container root , String text)
	{
		clickIn(root , text);
	}

	private static boolean clickIn(Container root , String text)
	{
		for (Component c : root.getComponents())
		{
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
			{
				((AbstractButton) c).doClick();
				return true;
			}
			if (c instanceof Container && clickIn((Container) c , text))
			{
				return true;
			}
		}
		return false;
	}

	static void waitFor(BooleanSupplier condition) throws Exception
	{
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out");
			}
			SwingUtilities.invokeAndWait(() -> {
			});
			sleep(40);
		}
	}

	private static void sleep(long ms)
	{
		try
		{
			Thread.sleep(ms);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
}
