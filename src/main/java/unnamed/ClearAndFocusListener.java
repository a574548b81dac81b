/*
 * On an action, clears the panel's inputs and then moves focus to the product field. The focus
 * request comes after the clear, so the next entry starts in an empty form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class ClearAndFocusListener implements ActionListener {

   private AddTransferPanel transferPanel;

   public ClearAndFocusListener(AddTransferPanel transferPanel) {
      this.transferPanel = transferPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      AddTransferPanel.clearInputs(this.transferPanel);
      AddTransferPanel.getProductField(this.transferPanel).requestFocus();
   }
}
