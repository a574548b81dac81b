/*
 * Handles the Aclas LS2X export with the same steps as the other scale listeners: confirm, export,
 * optionally abort on errors, then report the result. It calls the exporter's generic export with
 * an AclasLs2xFormat and a new StringBuffer. Errors collected during the export let the user
 * abort. A null result is reported as a failed export.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

final class AclasLs2xExportListener implements ActionListener {

	private ExportPanel parent;

	AclasLs2xExportListener(ExportPanel parent) {
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		if (MessageDialogs.confirm(parent.parent, "Salvam codurile cantar pentru Aclas LS2X (fisier PLU.txt)", Labels.confirmare)) {
			Vector errors = new Vector();
			StringBuffer sb = new StringBuffer();
			AclasLs2xFormat af = new AclasLs2xFormat();
			String token = parent.exporter.export(parent.parent, errors, sb, af);
			// Answering yes goes on to the result message even though some products were left out
			// of the export.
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
