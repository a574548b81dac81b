/*
 * Supplies the cell values for the target table, where each row is a PromotionItem. An id of -1
 * shows "All"; any other id is resolved to a name through the editor's catalog. Value and minimum
 * grade go through ColumnWidths.formatValue.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.promo.gui.EditPromotionPanel;

final class PromoTargetTableModel implements VectorTableSource {
    private PromoTargetListPanel owner;

    PromoTargetTableModel(PromoTargetListPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        PromotionItem item = (PromotionItem)rows.elementAt(row);
        switch(column) {
           case 0:
              int sectionId;
              // For example, sectionId 3, categoryId -1 and productId -1 show section 3's name,
              // "All", "All".
              if ((sectionId = item.sectionId) != -1) {
                 // The section lookup takes an Integer, while the category and product lookups
                 // take an int.
                 return EditPromotionPanel.getCatalog(this.owner.editPanel).getSection(Integer.valueOf(sectionId)).name;
              }

              return "All";
           case 1:
              int categoryId;
              if ((categoryId = item.categoryId) != -1) {
                 return EditPromotionPanel.getCatalog(this.owner.editPanel).getCategory(categoryId).name;
              }

              return "All";
           case 2:
              int productId;
              if ((productId = item.productId) != -1) {
                 return EditPromotionPanel.getCatalog(this.owner.editPanel).getProductName(productId);
              }

              return "All";
           case 3:
              return ColumnWidths.formatValue(item.value);
           case 4:
              return ColumnWidths.formatValue(item.minimumGrade);
           // Any column past 4 gives null.
           default:
              return null;
        }
    }
}
