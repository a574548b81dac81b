/*
 * Handles mouse presses on the analize table; only mousePressed does anything. A left-button press
 * toggles the clicked record's selection, keeps the report's selected-record list and its count
 * label in step, and repaints that row. Any other button opens a popup whose items depend on the
 * record's status. Each item carries a listener that captures this object and the record, and
 * those listeners later send the new status through AnalizeReport.updateStatus.
 */
package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

/**
 * Amplifica optiunile dintr'un meniu popup asociat unei linii de analize
 */
public final class AnalizeTableMouseListener implements MouseListener
{
	// componenta care activeaza meniul popup
	final Component component;

	// raportul parinte
	private AnalizeReport report;

	/**
	 * Constructor
	 * 
	 * @param report AnalizeReport - panelul parinte
	 * @param component Component - componenta care activeaza meniul popup
	 */
	public AnalizeTableMouseListener (AnalizeReport report, Component component)
	{
		this.report = report;
		this.component = component;
	}

	@Override
	public final void mouseClicked (MouseEvent me)
	{
	}

	@Override
	public final void mouseEntered (MouseEvent me)
	{
	}

	@Override
	public final void mouseExited (MouseEvent me)
	{
	}

	@Override
	public final void mousePressed (MouseEvent me)
	{
		JTable table = (JTable) me.getSource();

		Point point = me.getPoint();
		int row = table.rowAtPoint (point);
		// A press below the last row gives -1, and nothing is done.
		if (row == -1)
		{
			return;
		}
		// inregistrarea de pe linia apasata
		AnalizeRecord r = (AnalizeRecord)
			AnalizeReport.getRecordModel (report).getRowAt (row);
		/**
		 * La click cu butonul stang linia se bifeaza / debifeaza, fara meniu popup
		 */
		if ((me.getModifiers() & InputEvent.BUTTON1_MASK) > 0)
		{
			// bifeaza sterge
			if (!r.selected)
			{
				// The list is changed before the selected flag flips, so membership follows the
				// old flag: an unselected record is added and a selected one removed. The label
				// then shows the new list size.
				AnalizeReport.getSelectedRecords (report).add (r);
				AnalizeReport.getSelectedCountLabel (report).
				setText (AnalizeReport.getSelectedRecords (report).size() + "");
			} else
			{
				AnalizeReport.getSelectedRecords (report).remove (r);
				AnalizeReport.getSelectedCountLabel (report).
				setText (AnalizeReport.getSelectedRecords (report).size() + "");
			}
			r.selected = !r.selected;
			// Only the clicked row is repainted, which is enough because only its flag changed.
			AnalizeReport.getMainTableModel (report).
			fireTableRowsUpdated (row, row);
			return;
		}

		// Extem meniul popup dupa status
		JPopupMenu jpm = new JPopupMenu();
		// All items are built up front, but only those that the switch below adds appear in the
		// menu.
		JMenuItem inProgress = new JMenuItem ("In lucru");
		inProgress.addActionListener (new AnalizeInProgressListener (this, r));
		JMenuItem lackSample = new JMenuItem ("Lipsa proba");
		lackSample.addActionListener (new AnalizeLackSampleListener (this, r));
		JMenuItem validated = new JMenuItem ("Validata");
		validated.addActionListener (new AnalizeValidatedListener (this, r));
		JMenuItem finished = new JMenuItem ("Tipareste buletin analiza");
		finished.addActionListener (
			new AnalizePrintReportListener (this, r));
		JMenuItem unfinished = new JMenuItem ("Nefinalizata");
		unfinished.addActionListener (
			new AnalizeUnfinishedListener (this, r));
		JMenuItem history = new JMenuItem ("Istoric client");
		history.addActionListener (new AnalizeHistoryListener (r));
		// Status 1 offers in-progress and missing-sample, 2 offers unfinished, 3 offers
		// in-progress and unfinished, 4 offers validate, and 5 offers printing; any other status
		// gets no status item.
		switch (r.status)
		{
		case 1:
			{
				jpm.add (inProgress);
				jpm.add (lackSample);
				break;
			}
		case 2:
			{
				jpm.add (unfinished);
				break;
			}
		case 3:
			{
				jpm.add (inProgress);
				jpm.add (unfinished);
				break;
			}
		case 4:
			{
				// doar sefii de laborator pot valida
				if (AgentManager.getInstance().isMemberOf (
					((Agent) AdministrationPanel.currentUser).id,
					"group_sef_laborator"))
				{
					// Validate appears only when the current user belongs to group_sef_laborator;
					// other users see only the history item for status 4.
					jpm.add (validated);
				}
				break;
			}
		case 5:
			{
				jpm.add (finished);
				break;
			}
		default:
			{
			}
		}
		// History is added for every status, so the menu is never empty.
		jpm.add (history);
		jpm.setInvoker (AnalizeReport.getTableComponent (report));

		validated.addActionListener (new ValidatedItemListener (jpm));

		// The menu opens at the press point, relative to the component that received the event.
		jpm.show (me.getComponent(), me.getX(), me.getY());
	}

	@Override
	public final void mouseReleased (MouseEvent me)
	{
	}
}
