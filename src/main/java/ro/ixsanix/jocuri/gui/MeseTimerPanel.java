/*
 * The play time of the game tables: a timer (MasaTimerPanel) for each table of the masa cache,
 * which books minutes (+15, +30, +60), starts, stops and resets its table's session. A table's timer
 * is kept while the screen follows the cache (a running session goes on).
 */
package ro.ixsanix.jocuri.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.BasePanel;
import unnamed.DatabaseManager;
import unnamed.MasaTimerPanel;
import unnamed.TableRecord2;

public final class MeseTimerPanel extends BasePanel implements ChangeListener
{
	private final JPanel grid = new JPanel(new GridLayout(0 , 4 , 8 , 8));
	private final Hashtable<Integer, MasaTimerPanel> timers = new Hashtable<Integer, MasaTimerPanel>();

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel holder = new JPanel(new BorderLayout());
		holder.add(grid , BorderLayout.NORTH);
		add(new JScrollPane(holder) , BorderLayout.CENTER);
		DatabaseManager.getInstance().masaCache.addChangeListener(this);
		refresh();
	}

	@Override
	public void refresh()
	{
		grid.removeAll();
		for (TableRecord2 masa : DatabaseManager.getInstance().masaCache.getAll())
		{
			MasaTimerPanel timer = timers.get(masa.id);
			if (timer == null)
			{
				timer = new MasaTimerPanel(masa);
				timer.setBorder(BorderFactory.createEtchedBorder());
				timers.put(masa.id , timer);
			}
			grid.add(timer);
		}
		grid.revalidate();
		grid.repaint();
	}

	@Override
	public void stateChanged(ChangeEvent e)
	{
		refresh();
	}
}
