/*
 * Serves and edits the cells of the prices table, reading each value from the ProductRow at the
 * given row of the data vector. Only the price (column 1) and the print flag (column 4) can be
 * edited. A price edit is saved through RestLogic or StockLogic, marks the row for printing,
 * redraws that row and persists the report.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;

/**
 * Table data for the prices report; edits change the price or the print flag
 * 
 */
public final class PricesTableDataModel implements VectorTableSource {
    private PricesReport report;

    public PricesTableDataModel(PricesReport r) {
        report = r;
    }

    @Override
    public final void setValueAt(Object value, int row, int column, Vector data) {
        ProductRow itemData = (ProductRow) data.elementAt(row);

        switch (column) {
        case 4:
            // The value must be a Boolean; the new flag goes to setPrinted with this row's product
            // id, and then the report is persisted.
            itemData.selected = ((Boolean) value).booleanValue();
            ComparatorUtil.getInstance().setPrinted(itemData.selected, itemData.productId);

            report.persist();
            break;
        case 1:
            Double amount = (Double) value;
            // A positive restId sends the price to RestLogic; otherwise, for example with restId
            // 0, the stock record's price is updated with the current date.
            if (itemData.restId > 0) {
                RestLogic.getInstance().updatePrice(itemData.restId, amount.doubleValue(), true);
            } else {
                StockLogic.getInstance().updatePrice(itemData.stockId, amount.doubleValue(), DateUtils.now(), true);
            }
            itemData.price = amount.doubleValue();
            // A changed price also selects the row for printing.
            itemData.selected = true;
            PricesReport.getTableModel(report).fireTableRowsUpdated(row, row);
            report.persist();
            break;
        default:
            break;
        }
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // Name (0), markup (2) and last cost (3) are read-only.
        if (column == 1 || column == 4) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector data) {
        ProductRow itemData = (ProductRow) data.elementAt(row);

        switch (column) {
        case 0:
            return itemData.name;
        case 1:
            return itemData.price;
        case 2:
            return itemData.markup;
        case 3:
            return itemData.lastCost;
        case 4:
            return itemData.selected;
        default:
        }

        return null;
    }
}
