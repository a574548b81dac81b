/*
 * "Import produse finite Ciel" on the actions screen: opens a new NIR in the NIR screen and brings
 * into it the lines of a Ciel finished-products sheet (the NIR editor's import of that name); the
 * user chooses the supplier and the store and saves the NIR there.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class ImportProduseFiniteCielListener implements ActionListener {

    private final JPanel panel;

    public ImportProduseFiniteCielListener(JPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        EditNirPanel editor = ImportIntrareMarfaCielListener.newNir(panel);
        if (editor != null) {
            editor.importFinishedGoods();
        }
    }
}
