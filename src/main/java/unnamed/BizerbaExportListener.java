/*
 * Handles the Bizerba scale export. After confirmation it calls the exporter's Bizerba-specific
 * export, and the user may abort when products were skipped. It then reports the save location or
 * a failure. If the profile's launchScale flag is enabled, it offers to start the scale program.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

final class BizerbaExportListener implements ActionListener {

	private ExportPanel parent;

	BizerbaExportListener(ExportPanel parent) {
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		if (MessageDialogs.confirm(parent.parent, "Salvam codurile cantar pentru Bizerba", Labels.confirmare)) {
			Vector<String> errors = new Vector<String>();
			// The returned string is the save location shown to the user, and null means the
			// export failed.
			String token = parent.exporter.exportBizerba(errors);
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
