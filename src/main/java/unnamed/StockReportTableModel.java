/*
 * Adapts a StockViewPanel to ReportInterface. Column names and summaries come from the panel, and
 * the footers for columns 5 to 7 copy the text of the panel's total fields. Each StockRow is
 * turned into text column by column, with amounts and quantities run through Formatter.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.stocks.gui.StockViewPanel;

public final class StockReportTableModel implements ReportInterface {

	private StockViewPanel panel;
	
	public StockReportTableModel(StockViewPanel panel) {
		this.panel = panel;
	}

	@Override
	public final int getColumnCount() {
		return StockViewPanel.getColumnNames(panel).length;
	}

	@Override
	public final int getColumnSpan(int index){
		// Relative widths for the first ten columns; any other index, including 10 to 12, gets 1.
		switch(index){
		case 0: return 14;
		case 1: return 5;
		case 2: return 5;
		case 3: return 4;
		case 4: return 4;
		case 5: return 5;
		case 6: return 5;
		case 7: return 5;
		case 8: return 4;
		case 9: return 4;
		default : return 1;
		}
	}
	

	@Override
	public final String getColumnName(int column) {
		return StockViewPanel.getColumnNames(panel)[column];
	}

	@Override
	public final String getFooter(int column) {
		// Only the first column and the three money totals have footer text; columns 1 to 4, 8 and
		// 9 give an empty string and any other column null.
		switch(column){
		case 0: return Labels.total;
		case 1: return "";
		case 2: return "";
		case 3: return "";
		case 4: return "";
		case 5: return StockViewPanel.getPriceInTotalField(panel).getText();
		case 6: return StockViewPanel.getTotalCostField(panel).getText();
		case 7: return StockViewPanel.getStockValueField(panel).getText();
		case 8: return "";
		case 9: return "";
		default: return null;
		}		
	}

	@Override
	public final String getTitle() {
		return Formatter.format(Labels.raportStocuri, new String[0]);
	}

	@Override
	public final Hashtable getSummaries() {
		return StockViewPanel.getSummaries(panel);
	}

	@Override
	public final boolean isEditable() {
		return true;
	}


	@Override
	public final String getCellValue(Object object, int column) {
		// Column 0 appends the StockRowKey count in brackets, so a row named Flour with count 3
		// shows "Flour (3)"; the row must therefore be a StockRowKey.
		StockRow sel = (StockRow)object;
		switch(column){
		case 0:return sel.name + 
					" (" + ((StockRowKey)sel).count + ")";
		case 1:return sel.category;
		case 2:return sel.code;
		case 3:return sel.unit;
		case 4:return Formatter.formatQuantity(sel.quantity);
		case 5:	return Formatter.formatAmount(sel.priceIn);
		case 6:	return Formatter.formatAmount(sel.totalCost);
		case 7:	return Formatter.formatAmount(sel.stockValue);
		case 8:	return Formatter.formatAmount(sel.variance);
		case 9:	return Formatter.formatAmount(sel.margin);
		// Total cost divided by quantity, for example 50 over 4 gives 12.5 before formatting; a
		// zero quantity gives an empty cell instead of a division.
		case 10:return sel.quantity == 0 ? "" : Formatter.formatAmount(sel.totalCost/sel.quantity);
		case 11:return Formatter.formatAmount(sel.profit);
		case 12:return sel.notes;
		default: return null;
		}
	}
}
