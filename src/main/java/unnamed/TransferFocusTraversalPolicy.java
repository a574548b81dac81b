/*
 * Fixes the forward focus order for item entry. Focus moves from any text input to quantity, from
 * quantity to price, from price to the discount field (only while the discount box is checked),
 * and from there to the save button; any other component sends focus back to the product field.
 * Backward traversal returns null. The product field is both the first and the default component,
 * and the save button is the last.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class TransferFocusTraversalPolicy extends FocusTraversalPolicy {

   private AddTransferPanel transferPanel;

   public TransferFocusTraversalPolicy(AddTransferPanel transferPanel) {
      this.transferPanel = transferPanel;
   }

   @Override
   public final Component getComponentAfter(Container container, Component component) {
      // This test runs before the component comparisons below. Leaving any component that
      // isTextInput accepts first notifies the panel through onTextInputFocus and then sends focus
      // to the quantity field.
      if (ColorUtils.isTextInput(component)) {
         AddTransferPanel.onTextInputFocus(this.transferPanel);
         return AddTransferPanel.getQuantityField(this.transferPanel);
      }
      if (component.equals(AddTransferPanel.getQuantityField(this.transferPanel)))
         return AddTransferPanel.getPriceField(this.transferPanel);
      if (component.equals(AddTransferPanel.getPriceField(this.transferPanel))) {
         // The discount field is part of the path only while the box is checked; with the box
         // unchecked, focus moves from price straight to save.
         if (AddTransferPanel.getDiscountCheckBox(this.transferPanel).isSelected())
            return AddTransferPanel.getDiscountField(this.transferPanel);
         return AddTransferPanel.getSaveButton(this.transferPanel);
      }
      if (component.equals(AddTransferPanel.getDiscountField(this.transferPanel)))
         return AddTransferPanel.getSaveButton(this.transferPanel);
      // Every component not matched above, the save button included, sends focus back to the
      // product field to start the next entry.
      return getDefaultComponent(container);
   }

   @Override
   public final Component getComponentBefore(Container container, Component component) {
      return null;
   }

   @Override
   public final Component getDefaultComponent(Container container) {
      return AddTransferPanel.getProductField(this.transferPanel);
   }

   @Override
   public final Component getFirstComponent(Container container) {
      return AddTransferPanel.getProductField(this.transferPanel);
   }

   @Override
   public final Component getLastComponent(Container container) {
      return AddTransferPanel.getSaveButton(this.transferPanel);
   }
}
