/*
 * Runs the Datecs DT15 scale-code export from the ExportPanel menu after a confirmation. A CSV
 * header line and a DatecsCodeWriter go to RestLogic.exportScaleCodes, which also fills a list of
 * failed products. It then asks whether to go on despite failures, reports the file or an error,
 * and offers to start the scale program.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

/**
 * Export for Datecs.
 *
 */
final class DatecsExportListener implements ActionListener {
	/** The related panel. */
	private ExportPanel owner;

	/**
	 * Constructor.
	 *
	 * @param exportPanel
	 *            the related panel.
	 */
	DatecsExportListener(final ExportPanel exportPanel) {
		this.owner = exportPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		if(Dialogs.confirm(owner.component, "Salvam codurile cantar pentru Datecs DT15", Labels.confirmare)) {
			final Vector failedProducts = new Vector(0);
			String file = null;
			StringBuffer header = new StringBuffer();
			// Column header row ending in CRLF; exportScaleCodes receives it as the start of the
			// output.
			header.append("\"Nr\",\"Code\",\"Price\",\"Name\",\r\n");
			file = owner.logic.exportScaleCodes(owner.component, failedProducts, header , new DatecsCodeWriter());
			// If the user declines to go on after failures, an error is shown and nothing else
			// happens.
			if(failedProducts.size() > 0) {
				final boolean confirmare = Dialogs.confirm(owner.component, "WARNING : Exista produse neexportate ! Consultati logul ! Continuam ", Labels.confirmare);
				if(!confirmare) {
					Dialogs.showError(owner.component, Labels.operatieEsuata, Labels.eroare);
					return;
				}
			}
			if(file != null) {
				Dialogs.showInfo(owner.component, "Datele au fost salvate la " + file, Labels.succes);
			} else {
				Dialogs.showError(owner.component, "Export esuat", Labels.eroare);
			}
			// Offered only when a scale program path is configured.
			if (TextUtils.isNotEmpty(ProfileSettings.getInstance().scaleProgramPath)) {
				final boolean run = Dialogs.confirm(owner.component, "Lansam programul de cantar", Labels.confirmare);
				if (run) {
					RestLogic.launchScaleProgram();
				}
			}
		}
	}
}
