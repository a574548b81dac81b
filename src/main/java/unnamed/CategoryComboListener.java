/*
 * Reacts to the promotion editor's section combo by refilling the category combo. When
 * SharedHelpers.anythingButAllSelected is true for the section combo, that section's categories
 * are loaded from the catalog; otherwise the category list is emptied. Either way, the vector
 * returned by replaceItemsForCombo is stored through setCategoryItems.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.promo.gui.EditPromotionPanel;

public final class CategoryComboListener implements ActionListener {
    private EditPromotionPanel panel;

    public CategoryComboListener(EditPromotionPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (SharedHelpers.anythingButAllSelected(EditPromotionPanel.getSectionCombo(this.panel))) {
            // The selected item must be an ItemRecord, and its id is used as the section id.
            ItemRecord selectedItem = (ItemRecord)EditPromotionPanel.getSectionCombo(this.panel).getSelectedItem();
            Vector categories;
            Vector loaded = EditPromotionPanel.getCatalog(this.panel).getCategoriesForSection(selectedItem.id);
            categories = SharedHelpers.replaceItemsForCombo(EditPromotionPanel.getCategoryCombo(this.panel), loaded, true);
            EditPromotionPanel.setCategoryItems(this.panel, categories);
        } else {
            // Without a specific section, the category combo is given an empty vector.
            Vector empty = SharedHelpers.replaceItemsForCombo(EditPromotionPanel.getCategoryCombo(this.panel), new Vector());
            EditPromotionPanel.setCategoryItems(this.panel, empty);
        }
    }
}
