package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.nomenclatura.Product;

/**
 * Prints a list of product names for the patient on the owner's current order. The order must
 * exist and have a client id above 0; otherwise a warning is shown and nothing is printed. The
 * product of each sale line is looked up by its type id, and its name goes into a NamePair with an
 * empty key. DbSession.printList then receives the client, those names, the waiter and the order.
 */
final class PrintListAction implements ActionListener {
    private JPanel panel;
    private TableActionsPanel owner;

    PrintListAction(TableActionsPanel owner, JPanel panel1) {
        this.owner = owner;
        panel = panel1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        if(owner.order == null) {
            Dialogs.showWarning(panel, Labels.comandaGoala, Labels.nuPotContinua);
            return;
        }
        int i;
        // A client id of 0 or below counts as no patient selected.
        if((i = owner.order.getIdClient()) <= 0) {
            Dialogs.showWarning(panel, "Selectati pacientul!!", Labels.nuPotContinua);
            return;
        }
        ClientPersFizica fizica = (ClientPersFizica)GroupManager.getInstance().getClient(i);
        // The lines come from the on-screen orderTm rows rather than a fresh database read, so the
        // printed list matches what the table shows.
        Vector vector = owner.orderTm.getRows();
        Vector vector2 = new Vector();
        for(int j = 0; j < vector.size(); j++) {
            SaleLine line = (SaleLine)vector.elementAt(j);
            NamePair namepair = new NamePair();
            int k = line.getTypeId();
            Product product = ComparatorUtil.getInstance().getProduct(k);
            namepair.key = "";
            namepair.value = product.getName();
            vector2.add(namepair);
        }
        
        // prepare is called right before printList, following the same pattern as
        // AttachDocumentAction.
        DbSession.prepare();
        DbSession.printList(fizica, vector2, owner.waiter, owner.order);
    }
}
