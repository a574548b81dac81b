/*
 * A Refreshable that asks the transfer panel to reload its data each time refresh is called.
 */
package unnamed;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class ReloadTransferListener implements Refreshable {

   private AddTransferPanel transferPanel;

   public ReloadTransferListener(AddTransferPanel transferPanel) {
      this.transferPanel = transferPanel;
   }

   @Override
   public final void refresh() {
      AddTransferPanel.reloadData(this.transferPanel);
   }
}
