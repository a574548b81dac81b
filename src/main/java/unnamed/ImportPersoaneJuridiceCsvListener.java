/*
 * "Import persoane juridice CSV" on the actions screen: the companies of a text file of the
 * fields of firme.dbf (DbfImportAction), in that order, '|'-separated, one a line, stored by
 * DbfImporter.importCompaniesCsv as that import stores them.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ImportPersoaneJuridiceCsvListener implements ActionListener {

    private final JPanel panel;

    public ImportPersoaneJuridiceCsvListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String file = FileChooser.chooseFile((Component) panel, "Selectati fisierul de firme (Cod fiscal|Denumire|Reg. com.|Localitate|Adresa)", "csv");
        if (file != null) {
            if (DbfImporter.importCompaniesCsv(file)) {
                Dialogs.showMessage(panel, Labels.operatieExecutata, Labels.succes);
            } else {
                Dialogs.showMessage(panel, Labels.operatieEsuata, Labels.eroare);
            }
        }
    }
}
