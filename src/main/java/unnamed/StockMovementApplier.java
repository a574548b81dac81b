/*
 * Applies one stock line's movement for an order. It settles the cost price, records a movement
 * and a counter movement through StockLogic, optionally writes the line price as a cost, links the
 * line to the new movement, and adds the gross cost to the shared Fixture. The logic, date, order
 * type, order id and ratio are fixed per instance by the constructor.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.db.StocksDao;

public final class StockMovementApplier implements StockChangeHandler {

   private int orderId;
   private double ratio;
   private StockLogic logic;
   private Timestamp date;
   private StockLogic.COMANDA_TYPE type;

   private Fixture fixture;

   public StockMovementApplier(StockLogic logic, Timestamp date, StockLogic.COMANDA_TYPE type,
         int orderId, double ratio, int sourceStockId, Fixture fixture) {
      this.logic = logic;
      this.date = date;
      this.type = type;
      this.orderId = orderId;
      this.ratio = ratio;

      this.fixture = fixture;
   }

   @Override
   public final void apply(StockLine stockLine, double quantity, int note, String noteLabel,
         Timestamp transferDate, int referenceStockId, int rowIndex, boolean incoming,
         boolean keepCostPrice) throws SQLException {
      double costPrice;
      // With keepCostPrice, the item whose id is rowIndex is read through selectItemStatement and
      // its price is used; otherwise the line's own price is used.
      if (keepCostPrice) {
         StocksDao dao = logic.getDao();
         StockTransferItem item = null;
         dao.selectItemStatement.setInt(1, rowIndex);
         ResultSet set;
         if ((set = dao.selectItemStatement.executeQuery()).next()) {
            item = StocksDao.readItem(set);
         }
         // The result set is closed before item.price is read, so only the already-read item is
         // used afterwards.
         set.close();
         costPrice = item.price;
      } else {
         costPrice = stockLine.price;
      }

      // The stock value is taken at the constructor's date, not at the transferDate argument.
      double stockValue = logic.getStockValueAt(stockLine.stockId, date);
      int movementId = logic.addMovement(stockLine.stockId, note, 7, noteLabel,
            transferDate, quantity, costPrice, stockValue, stockLine.unitId, stockLine.unitCode,
            incoming, rowIndex, type, orderId);

      // Gross cost uses the cost price and net cost uses ratio. For example, quantity 4 with cost
      // price 2.5 gives 10, and with ratio 3 gives 12.
      double totalGrossCost = quantity * costPrice;
      double totalNetCost = quantity * ratio;
      logic.addCounterMovement(stockLine.stockId, referenceStockId, 7, noteLabel,
            transferDate, costPrice, quantity, totalGrossCost, totalNetCost, stockLine.unitId,
            stockLine.unitCode, incoming, type, rowIndex, orderId);

      // This runs only when the price came from the stock line. updateCostStatement receives that
      // price as its first parameter and rowIndex as its second.
      if (!keepCostPrice) {
         StockLogic tempLogic = logic;
         double fromPrice = stockLine.price;
         int toStockId = rowIndex;

         StocksDao dao = tempLogic.getDao();
         dao.updateCostStatement.setDouble(1, fromPrice);
         dao.updateCostStatement.setInt(2, toStockId);
         dao.updateCostStatement.execute();
      }

      // The line is linked only after addMovement has returned movementId.
      logic.getDao().updateLineMovement(stockLine.lineId, quantity, transferDate, movementId);
      // costTotal accumulates across every apply call that shares the same Fixture.
      fixture.costTotal += totalGrossCost;

   }

}
