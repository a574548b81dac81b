/*
 * After the user confirms, lets them pick an xml file and passes its path to Database's
 * importNirXml. It then shows a completion message.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportXmlListener implements ActionListener {
	private JPanel panel;
	public ImportXmlListener(JPanel panel) {
		this.panel = panel;
	}
	@Override public final void actionPerformed(ActionEvent evt) {
		if (Dialogs.confirm(this.panel , "Importam nirurile din xml" , "Continuam")) {
			String filename = FileChooser.chooseFile((Component) this.panel, "Selectati fisierul de importat", "xml");
			if (filename != null) {
				// No result is checked, so the success dialog follows whenever importNirXml
				// returns normally.
				Database.getInstance().importNirXml(filename);
				Dialogs.showInfo(this.panel , "Import efectuat" , Labels.succes);
			}
		}
	}
}
