/*
 * Handles the Aclas scale export. After the user confirms, it asks the panel's exporter for the
 * Aclas output and collects product errors in a list. If errors occurred, the user may abort.
 * Otherwise the returned save location is shown, and a null location is reported as a failure.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

final class AclasExportListener implements ActionListener {

	private ExportPanel parent;

	AclasExportListener(ExportPanel parent) {
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		if (MessageDialogs.confirm(parent.parent, "Salvam codurile cantar pentru Aclas", Labels.confirmare)) {
			Vector<String> errors = new Vector<String>();
			String token = parent.exporter.exportAclas(errors);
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

			// The scale launch offer comes after the result message, so it also appears when the
			// export failed.
			if (Flags.isEnabled(ProfileSettings.getSettings()
					.launchScale)) {
				if (MessageDialogs.confirm(parent.parent, "Lansam programul de cantar", Labels.confirmare)) {
					RestLogic.launchScale();
				}
			}
		}
	}

}
