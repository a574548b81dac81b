/*
 * Imports barcodes from a text file. The user must first confirm the cod_intern|cod_bare line
 * format and then choose a txt file. The path goes to ComparatorUtil.importBarcodes. The same
 * action imports the other cod_intern|value files (the value named, the path to the importer given).
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.function.Predicate;

import javax.swing.JPanel;

public final class ImportBarcodesListener implements ActionListener {
	private JPanel panel;
	private String value;
	private Predicate<String> importer;
	public ImportBarcodesListener(JPanel panel) {
		this(panel , "cod_bare" , file -> ComparatorUtil.getInstance().importBarcodes(file));
	}
	public ImportBarcodesListener(JPanel panel , String value , Predicate<String> importer) {
		this.panel = panel;
		this.value = value;
		this.importer = importer;
	}
	@Override public final void actionPerformed(ActionEvent evt) {
		if (Dialogs.confirm(panel,"Fisierul text trebuie de forma cod_intern|" + value + " . Confirmati", "Continuam") ) {
			String selectedFile = FileChooser.chooseFile((Component) this.panel , "Selectati fisierul de import" , "txt");
			// A cancelled chooser gives null, and the action ends silently.
			if (selectedFile != null) {
				// A false result means no changes were made, and the message tells the user so.
				if (importer.test(selectedFile)) {
					Dialogs.showInfo(this.panel , "Operatie efectuata" , Labels.succes);
				} else {
					Dialogs.showError(this.panel, "Operatie anulata. Nu s-au efectuat modificari.", Labels.eroare);
				}
			}
		}
	}
}
