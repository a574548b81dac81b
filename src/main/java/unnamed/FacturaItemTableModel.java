/*
 * Read-only cell source that renders each FacturaItemView, picked from the supplied vector by row
 * index, into seven display columns. Numbers are formatted through ColumnWidths using the
 * profile's decimal setting. Any other column index yields null, and setValueAt ignores edits.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.utils.facturi.FacturaItemView;

 public final class FacturaItemTableModel implements VectorTableSource
{
	public final Object getValueAt(int row, int column, Vector vector)
    {
		FacturaItemView item = (FacturaItemView)vector.get(row);
		switch (column)
        {
		// denumire
		case 0:
            StringBuilder w;
			// Two-line HTML cell: product A with second line B renders as
			// <html><b>A</b><br/><i>B</i></html>.
			return (w = new StringBuilder("<html><b>")).append(item.getProdus()).append("</b><br/><i>").append(item.getProdusLine2Full()).append("</i></html>").toString();
		
		// um
		case 1:
			return item.getUm();
		
		// cant
		case 2:
			return ColumnWidths.formatQuantity(item.getCantitate());
		
		// magazie
		case 3:
			return item.getMagazie();

		// ppu fara tva
		case 4:
			// Unit price shows one more decimal than the totals, e.g. a profile setting of 2
			// decimals gives 3 here.
			return ColumnWidths.formatAmount(item.getPpuFaraTva(), ProfileSettings.getInstance().decimals + 1);
		
		// valoare
		case 5:
			return ColumnWidths.formatAmount(item.getValoare(), ProfileSettings.getInstance().decimals);
		
		// suma tva
		case 6:
			return ColumnWidths.formatAmount(item.getValoareTva(), ProfileSettings.getInstance().decimals);
		}
		return null;
	}
	public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
		return false;
    }
	public final void setValueAt(Object arg0, int arg1, int arg2, Vector arg3) {}
}
