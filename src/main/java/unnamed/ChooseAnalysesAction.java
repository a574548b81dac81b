package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

/**
 * Lets the user choose several analysis products in a ProductSelectionPanel dialog and adds each
 * chosen product to the owner's order through TableActionsPanel.addProduct.
 */
final class ChooseAnalysesAction implements ActionListener {
    private Component component;
    private TableActionsPanel owner;

    ChooseAnalysesAction(TableActionsPanel owner, Component component1) {
        this.owner = owner;
        component = component1;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        owner.beforeAction();
        ProductSelectionPanel productselectionpanel = new ProductSelectionPanel();
        Dialogs.openDialog(productselectionpanel, ColorUtils.mainFrame, "Alegere analize", 1.1D).setVisible(true);
        // The chosen products are read after setVisible returns; an empty selection adds nothing.
        Vector v = productselectionpanel.chosenProducts;
        for(int i = 0; i < v.size(); i++)
        {
            Product prod = (Product) v.elementAt(i);
            // Products are added one at a time in the order they were chosen, each call receiving
            // the same component.
            TableActionsPanel.addProduct(owner, prod, component);
        }
    }
}
