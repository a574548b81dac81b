/*
 * Reacts to the editor's category combo by refilling the product combo: a specific category loads
 * its products from the catalog, and anything else empties the product list. Together with
 * CategoryComboListener, this forms a section, category, product cascade.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.promo.gui.EditPromotionPanel;

public final class SectionComboListener implements ActionListener {
    private EditPromotionPanel panel;

    public SectionComboListener(EditPromotionPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (SharedHelpers.anythingButAllSelected(EditPromotionPanel.getCategoryCombo(this.panel))) {
            CategoryRecord selectedItem = (CategoryRecord)EditPromotionPanel.getCategoryCombo(this.panel).getSelectedItem();
            Vector products;
            // The whole CategoryRecord is passed to the catalog, not just its id.
            products = EditPromotionPanel.getCatalog(this.panel).getProductsForCategory(selectedItem);
            products = SharedHelpers.replaceItemsForCombo(EditPromotionPanel.getProductCombo(this.panel), products, true);
            EditPromotionPanel.setProductItems(this.panel, products);
        } else {
            Vector empty = SharedHelpers.replaceItemsForCombo(EditPromotionPanel.getProductCombo(this.panel), new Vector());
            EditPromotionPanel.setProductItems(this.panel, empty);
        }
    }
}
