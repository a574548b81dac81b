/*
 * "Modifica preturi" on the actions screen: runs ImportBarcodesListener over a text file of
 * cod_intern|pret lines, which ComparatorUtil.importPrices reads.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class ModificaPreturiListener implements ActionListener {

    private final ActionListener action;

    public ModificaPreturiListener(JPanel panel) {
        action = new ImportBarcodesListener(panel , "pret" , file -> ComparatorUtil.getInstance().importPrices(file));
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        action.actionPerformed(event);
    }
}
