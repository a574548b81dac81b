/*
 * Runs the UiPath export when a button is clicked. After the user confirms, it gets a date range
 * and exports data for that range. It then reports the output directory or a failure.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ExportUiPathListener implements ActionListener {
	private JPanel panel;
	public ExportUiPathListener(JPanel panel) {
		this.panel = panel;
	}
	@Override public final void actionPerformed(ActionEvent arg0) {
		if (Dialogs.confirm(panel , "Exportam datele pentru UiPath" , Labels.confirmare)) {
			// The range comes from SharedHelpers.exportDateConta, which is given the panel. Its
			// start and end go to the exporter unchanged.
			DateRange datee = SharedHelpers.exportDateConta(panel);
			String filename = null;
			if ((filename = UiPathExporter.getInstance().export(datee.start, datee.end)) != null) {
				Dialogs.showInfo(panel , "Datele au fost salvate in directorul " + filename + " . Consultati si fisierul de erori !!" , Labels.succes);
			} else {
				Dialogs.showError(panel , "Export esuat" , Labels.eroare);
			}
		}
	}
}
