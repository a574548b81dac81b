package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Edits the free-text detalii of the owner's current order in an input dialog prefilled with the
 * current text, then saves the change through the logic's updateOrder.
 */
final class EditObservationsAction implements ActionListener {
    private JPanel panel;
    private TableActionsPanel owner;

    EditObservationsAction(TableActionsPanel owner, JPanel panel1) {
        this.owner = owner;
        panel = panel1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        if(owner.order == null)
            return;
        String s = owner.order.getDetalii();
        // A null detalii is shown as an empty box rather than passed to the dialog.
        if(s == null)
            s = "";
        // showInputDialog returns null on cancel, which leaves the order untouched; confirmed text
        // is saved even when it is empty.
        if((s = JOptionPane.showInputDialog(panel, "Observatii pacient", s)) != null)
        {
            owner.order.setDetalii(s);
            owner.logic.updateOrder(owner.order);
        }
    }
}
