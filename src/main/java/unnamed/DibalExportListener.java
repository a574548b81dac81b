/*
 * Handles the Dibal scale export through the exporter's generic export with a DibalFormat, using
 * the same steps as the other scale listeners. It confirms, exports while collecting skipped
 * products, lets the user abort, and reports the location or a failure. If the launchScale flag is
 * enabled, it offers to start the scale program.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

final class DibalExportListener implements ActionListener {

	private ExportPanel parent;

	DibalExportListener(ExportPanel parent) {
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		if (MessageDialogs.confirm(parent.parent, "Salvam codurile cantar pentru Dibal", Labels.confirmare)) {
			Vector errors = new Vector();
			StringBuffer sb = new StringBuffer();
			DibalFormat af = new DibalFormat();
			// The StringBuffer is passed in empty and is not read again here.
			String token = parent.exporter.export(parent.parent, errors, sb, af);
			if (errors.size() > 0 && !MessageDialogs.confirm(parent.parent, "WARNING : Exista produse neexportate ! Consultati logul ! Continuam "
					, Labels.confirmare)) {
				MessageDialogs.error(parent.parent, Labels.operatieEsuata, Labels.eroare);
				return;
			}
			if (token != null) {
				MessageDialogs.info(parent.parent, "Datele au fost salvate la " + token, Labels.succes);
			} else {
				MessageDialogs.error(parent.parent, "Export esuat", Labels.eroare);
			}

			if (Flags.isEnabled(ProfileSettings.getSettings()
					.launchScale)) {
				if (MessageDialogs.confirm(parent.parent, "Lansam programul de cantar", Labels.confirmare)) {
					RestLogic.launchScale();
				}
			}
		}
	}

}
