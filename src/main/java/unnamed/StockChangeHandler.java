/*
 * Posts the movement of one stock line (quantity, warehouse and label, date, counter warehouse,
 * document line, direction, whether the line's own cost is kept).
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;

public interface StockChangeHandler
{
	void apply(StockLine line , double quantity , int storeId , String label , Timestamp date , int counterStoreId , int lineId ,
			boolean incoming , boolean keepCostPrice) throws SQLException;
}
