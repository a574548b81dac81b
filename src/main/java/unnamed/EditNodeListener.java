/*
 * Handles the node pop-up's edit item. It opens a LocationEditDialog prefilled with the node's
 * name, nrLocs, virtual flag and full details. If the owner's dialogs confirm the update, the new
 * values are written back to the node, and otherwise an error dialog appears.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import ro.prinezo.utils.noarch.Validators;

final class EditNodeListener implements ActionListener {

    private DiagramNode node;

    EditNodeListener(final DiagramNode node) {
        this.node = node;
    }

    @Override
    public final void actionPerformed(final ActionEvent err) {
        final PersistentDialogs dialogs = node.owner.getDialogs();

        final LocationEditDialog locationDialog = new LocationEditDialog(dialogs.getParentFrame(),
                dialogs.getParentFrame(), Labels.modifica, node.nume,
                node.nrLocs, node.virtuala, node.fullDetails);

        // The results are read right after construction, so the dialog has to be finished by then.
        // A null name ends the action with no change.
        final String nameResult = locationDialog.input;
        final String nrLocurri = locationDialog.newNrLocuri;
        if (nameResult == null) {
            return;
        }
        // nrLocs defaults to 1 when the text is not accepted as an integer: "12" gives 12, while
        // "abc" gives 1.
        int newSize = 1;
        if (Validators.correctInteger(nrLocurri)) {
            newSize = Integer.parseInt(nrLocurri);
        }
        final boolean virtuala = locationDialog.virtuala;
        final String fullDetails = locationDialog.detalii;
        if (dialogs.confirmUpdate(node.nume, nameResult, newSize, virtuala, fullDetails)) {
            // setNume also rebuilds and resizes the label, while the other three setters only
            // store their values.
            node.setNume(nameResult);
            node.setNrLocs(newSize);
            node.setVirtuala(virtuala);
            node.setFullDetails(fullDetails);
        } else {
            JOptionPane.showMessageDialog(dialogs.getParentFrame(), "Nu puteti modifica", Labels.eroare, JOptionPane.ERROR_MESSAGE);
        }
    }
}
