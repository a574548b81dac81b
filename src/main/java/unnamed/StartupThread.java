/*
 * Background thread started last in startup: it loads stocks, then refreshes commands, then groups
 * in GroupManager, in that order.
 */
package unnamed;

import ro.ixsanix.stocks.StockLogic;

final class StartupThread extends Thread
{

   @Override
   public void run()
   {
      // seful logisticii
      StockLogic logic = StockLogic.getInstance();
      logic.loadStocks();

      GroupManager.getInstance().updateCommands();
      GroupManager.getInstance().updateGroups();
   }
}
