/*
 * Reacts to a selection in the panel's product combo box. A Product is passed to the panel's
 * selectProduct; anything else, null included, is only printed to standard output.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.nomenclatura.Product;

public final class ProductComboListener2 implements ActionListener {
    public ProductComboListener2(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void actionPerformed(ActionEvent event) {
        Object selectedItem = AddFacturaPanel.getProductCombo(this.panel).getSelectedItem();
        // instanceof is false for null, so an empty selection falls through to the print.
        if (selectedItem instanceof Product) {
            Product product = (Product)selectedItem;
            AddFacturaPanel.selectProduct(this.panel, product);
            return;
        }

        System.out.println("add factura panel produse combo : " + selectedItem); //$NON-NLS-1$
    }
}
