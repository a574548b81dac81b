/*
 * Read-only table source for transfer documents. Each cell is read from the TransferDoc at the
 * given row of the passed vector, with date and money columns turned into text and column 6 giving
 * the fixed-price flag. setValueAt ignores writes and no cell is editable.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

public final class TransferTableModel implements VectorTableSource {

	@Override
	public final void setValueAt(Object obj, int row, int col, Vector rows) {
	
	}
	
	@Override
	public final boolean isCellEditable(int row, int column) {
		return false;
	}



	@Override
	public final Object getValueAt(int row, int col, Vector rows) {
		// The row index is used directly as an index into rows; any column above 6 gives null.
		TransferDoc b = (TransferDoc)rows.elementAt(row);
		switch(col){
		case 0: return b.docNumber;
		case 1: return b.source;
		case 2: return b.destination;
		case 3: return Formatters.DATE_AND_TIME_FORMAT.format(b.date.getTime());
		case 4: return Formatter.formatAmount(b.amount);
		case 5: return Formatter.formatAmount(b.total);
		case 6: return b.fixedPrice;	
		default : return null; 
		}
	}
	

}
