/*
 * Handles the node pop-up's delete item. It asks the owner's dialogs to confirm deleting the node
 * by name and removes the node from the model when approved. Otherwise it shows a dialog saying
 * the node cannot be deleted.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class DeleteNodeListener implements ActionListener {

    private DiagramNode node;

    DeleteNodeListener(final DiagramNode node) {
        this.node = node;
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        PersistentDialogs dialogs = node.owner.getDialogs();
        if (dialogs.confirmDelete(node.nume)) {
            node.deleteFromModel();
        } else {
            JOptionPane.showMessageDialog(dialogs.getParentFrame(), "NU se poate sterge : \"" + node.nume + "\"");
        }
    }
}
