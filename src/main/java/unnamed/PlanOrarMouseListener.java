/*
 * Lets the user pick a plan for editing by double-clicking its row in the PlanOrarList table. The
 * chosen row becomes the selected plan that the save and delete listeners act on. Single presses
 * and other mouse events do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

import ro.ixsanix.pontaj.gui.PlanOrarList;

public final class PlanOrarMouseListener implements MouseListener
{
	private PlanOrarList list;

	public PlanOrarMouseListener(final PlanOrarList list2)
	{
		this.list = list2;
	}

	@Override
	public final void mouseClicked(final MouseEvent e)
	{
	}

	@Override
	public final void mouseReleased(final MouseEvent e)
	{
	}

	@Override
	public final void mouseEntered(final MouseEvent e)
	{
	}

	@Override
	public final void mouseExited(final MouseEvent e)
	{
	}

	@Override
	public final void mousePressed(final MouseEvent e)
	{
		final JTable s = (JTable) (e.getSource());
		final int row = s.rowAtPoint(e.getPoint());
		if (row == -1)
		{
			return;
		}
		// getClickCount counts rapid successive presses, so it is the second press of a double
		// click that selects the plan.
		if (e.getClickCount() > 1)
		{
			// double click selects the plan of the clicked row
			final PlanOrarRow f = (PlanOrarRow) PlanOrarList.getTableModel(
					this.list).getRow(row);
			PlanOrarList.setSelectedPlan(this.list, f);
		}
	}
}
