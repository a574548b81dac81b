/*
 * When the listened component gains focus, all text in the panel's product field is selected, so
 * the next keystrokes replace the previous entry. Losing focus does nothing.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class FocusSelectAllListener implements FocusListener {

   private AddTransferPanel transferPanel;

   public FocusSelectAllListener(AddTransferPanel transferPanel) {
      this.transferPanel = transferPanel;
   }

   @Override
   public final void focusGained(FocusEvent e) {
      AddTransferPanel.getProductField(this.transferPanel).selectAllText();
   }

   @Override
   public final void focusLost(FocusEvent e) {
   }
}
