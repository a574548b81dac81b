/*
 * The document an import of finished goods fills: each row becomes a line of the NIR editor it is
 * bound to (the stock, its name and unit, the price without VAT, the VAT rate, the quantity), the
 * source's series and number kept as the line's note.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;

public final class ImportDocument
{
	private final EditNirPanel panel;

	public ImportDocument(EditNirPanel panel)
	{
		this.panel = panel;
	}

	/** A line of the stock (of the unit, or the stock's when unitId is not above 0). */
	public void addRow(int stockId , String name , String unit , double price , double vatRate , int unitId , String unitCode , String series ,
			String number , int quantity)
	{
		Stock stock = StockLogic.getInstance().getStock(stockId);
		NirEntryFull line = new NirEntryFull(-1 , -1 , stockId , name , unit , price , quantity , -1 , -1 , -1 , 0 ,
				unitId > 0 || stock == null ? unitId : stock.getIdUnit() , vatRate , series , number , 0 , "");
		line.setCodBare(ComparatorUtil.getInstance().findBarcode(StockLogic.getInstance().getProduct(stockId).getId()));
		Vector lines = new Vector();
		lines.add(line);
		panel.addRows(lines);
	}
}
