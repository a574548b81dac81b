package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.jocuri.gui.JocuriEditTables;

/** The games screen of the main window: add a table by name, delete one after a confirmation. */
public class JocuriEditTablesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	private static <T> T find(Container container, Class<T> kind)
	{
		for (Component child : container.getComponents())
		{
			T found = kind.isInstance(child) ? kind.cast(child) : child instanceof Container ? find((Container) child, kind) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/** Runs the action; the option dialog it opens is answered with the value; gives the dialog's message. */
	private static String answering(Runnable action, int value) throws Exception
	{
		String[] message = new String[1];
		Thread answer = new Thread(() -> {
			try
			{
				while (true)
				{
					Thread.sleep(300);
					for (Window window : Window.getWindows())
					{
						JOptionPane pane = window instanceof JDialog && window.isShowing() ? find((JDialog) window, JOptionPane.class) : null;
						if (pane != null)
						{
							// the dialog resets its value once it is shown: the answer comes after that
							Thread.sleep(300);
							message[0] = String.valueOf(pane.getMessage());
							SwingUtilities.invokeLater(() -> pane.setValue(value));
							return;
						}
					}
				}
			}
			catch (InterruptedException e)
			{
			}
		});
		answer.setDaemon(true);
		answer.start();
		action.run();
		answer.interrupt();
		answer.join();
		return message[0];
	}

	private static int count(String name) throws Exception
	{
		try (PreparedStatement select = DatabaseManager.getInstance().getDao().insertMasaStatement.getConnection()
				.prepareStatement("select count(*) from jocuri_mese where name = ?"))
		{
			select.setString(1, name);
			ResultSet rs = select.executeQuery();
			rs.next();
			return rs.getInt(1);
		}
	}

	private static int row(JTable table, String name)
	{
		for (int i = 0; i < table.getRowCount(); i++)
		{
			if (name.equals(table.getValueAt(i, 0)))
			{
				return i;
			}
		}
		return -1;
	}

	private static void doubleClick(JTable table, int row)
	{
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, row * table.getRowHeight() + 2, 2, false));
	}

	@Test
	public void aTableIsAddedByNameAndDeletedAfterAConfirmation() throws Exception
	{
		JocuriEditTables screen = (JocuriEditTables) MainWindow.createScreen("ro.ixsanix.jocuri.gui.JocuriEditTables");
		JTextField name = find(screen, JTextField.class);
		JTable table = find(screen, JTable.class);
		String masa = "Biliard " + System.nanoTime();
		SwingUtilities.invokeAndWait(() -> {
			name.setText(masa);
			find(screen, JButton.class).doClick();
		});
		assertEquals(1, count(masa));
		assertEquals("", name.getText());
		assertTrue(row(table, masa) >= 0);

		assertEquals("Doriti sa stergem aceasta masa", answering(() -> doubleClick(table, row(table, masa)), JOptionPane.NO_OPTION));
		assertEquals(1, count(masa));
		answering(() -> doubleClick(table, row(table, masa)), JOptionPane.YES_OPTION);
		assertEquals(0, count(masa));
		assertEquals(-1, row(table, masa));
	}

	@Test
	public void aTableWithoutANameIsRefused() throws Exception
	{
		JocuriEditTables screen = (JocuriEditTables) MainWindow.createScreen("ro.ixsanix.jocuri.gui.JocuriEditTables");
		int before = find(screen, JTable.class).getRowCount();
		find(screen, JTextField.class).setText("  ");
		assertEquals("Completati numele mesei", answering(() -> find(screen, JButton.class).doClick(), JOptionPane.OK_OPTION));
		assertEquals(before, find(screen, JTable.class).getRowCount());
		assertFalse(DatabaseManager.getInstance().masaCache.getAll().stream().anyMatch(m -> m.name.trim().isEmpty()));
	}

	@Test
	public void aPlaySessionEndsWhenItsTimeIsUpUnlessItIsStopped() throws Exception
	{
		DatabaseManager manager = DatabaseManager.getInstance();
		List<String> heard = new Vector<String>();
		TimerListener listener = new TimerListener()
		{
			public void onTimeExpired(String roomNumber)
			{
				heard.add(roomNumber);
			}

			public void onWarning(int amount, String roomNumber)
			{
			}
		};
		long start = System.currentTimeMillis();
		assertEquals(start + 200, manager.startTimer(-1, 200, start, listener));
		assertEquals(start + 400, manager.addTime(-1, 200));
		manager.startTimer(-2, 200, start, listener);
		manager.stopTimer(-2);
		Thread.sleep(300);
		assertTrue(heard.isEmpty());
		Thread.sleep(400);
		SwingUtilities.invokeAndWait(() -> {
		});
		assertEquals(List.of("-1"), heard);
		assertEquals(start, manager.getSession(-1).startMillis);
	}
}
