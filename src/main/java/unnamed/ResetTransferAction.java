/*
 * Clears the transfer form. When a transfer was loaded for editing, it also drops that transfer
 * and refreshes the list, which returns the panel to creating a new transfer.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class ResetTransferAction implements ActionListener {

   private AddTransferPanel transferPanel;

   public ResetTransferAction(AddTransferPanel transferPanel) {
      this.transferPanel = transferPanel;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      AddTransferPanel.clearForm(this.transferPanel);
      // The list is reloaded only when the form leaves edit mode; clearing a form that held a new
      // transfer needs no reload.
      if (AddTransferPanel.getCurrentTransfer(this.transferPanel) != null) {
         AddTransferPanel.resetCurrentTransfer(this.transferPanel);
         AddTransferPanel.getListRefresher(this.transferPanel).refresh();
      }
   }
}
