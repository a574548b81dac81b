/*
 * "Import intrare marfa Ciel" on the actions screen: opens a new NIR in the NIR screen and, for the
 * supplier the user chooses, brings into it the lines of a Ciel goods-entry text file (the NIR
 * editor's import of that name); the user chooses the store and saves the NIR there.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.ixsanix.contabilitate.gui.NirPanel;

public final class ImportIntrareMarfaCielListener implements ActionListener {

    static final String NIR_SCREEN = "ro.ixsanix.contabilitate.gui.NirPanel";

    private final JPanel panel;

    public ImportIntrareMarfaCielListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        EditNirPanel editor = newNir(panel);
        if (editor == null) {
            return;
        }
        JComboBox suppliers = EditNirPanel.getSupplierCombo(editor);
        Vector choices = new Vector();
        for (int i = 1; i < suppliers.getItemCount(); i++) {
            choices.add(suppliers.getItemAt(i));
        }
        Object supplier = Dialogs.chooseOption(choices.toArray(), 4, true);
        if (supplier != null) {
            suppliers.setSelectedItem(supplier);
            editor.importCielEntry();
        }
    }

    /** A new NIR in the NIR screen, shown; null (and a warning) when the main window has no NIR screen. */
    static EditNirPanel newNir(JPanel panel) {
        Component screen = MainWindow.showScreen(NIR_SCREEN, true);
        if (!(screen instanceof NirPanel)) {
            Dialogs.showWarning(panel, "Ecranul NIR nu este disponibil", Labels.nuPotContinua);
            return null;
        }
        return ((NirPanel) screen).newNir();
    }
}
