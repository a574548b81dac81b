/*
 * "Istoric client" of the worklist's menu: the patient's analyses of all time, in a worklist of
 * their own shown in a dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

final class AnalizeHistoryListener implements ActionListener
{
	private final AnalizeRecord row;

	AnalizeHistoryListener(AnalizeRecord row)
	{
		this.row = row;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		AnalizeReport history = new AnalizeReport();
		history.doStuff();
		AnalizeReport.showPatient(history , row.movement.number);
		Dialogs.showDialog(history , ColorUtils.mainFrame , "Istoric client - " + row.patient , 1.1).setVisible(true);
	}
}
