/*
 * Gives NirLinesPanel's table read-only cells for each NirEntryFull: barcode, product name, unit,
 * quantity, acquisition price and magazine, in the panel's column order.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.contabilitate.NirEntryFull;

final class NirLinesTableModel implements VectorTableSource {
    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        NirEntryFull nef = (NirEntryFull) rows.elementAt(row);
        switch (column) {
            case 0:
                return nef.getCodBare();
            case 1:
                return nef.getDenumireProdus();
            case 2:
                return nef.getUm();
            case 3:
                // Quantity and price are returned as raw numbers, without the ColumnWidths
                // formatting the report tables use.
                return nef.getCant();
            case 4:
                return nef.getPpuc();
            case 5:
                return nef.getMagazie();
        }
        return null;
    }
}
