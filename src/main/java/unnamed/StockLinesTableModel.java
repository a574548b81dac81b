/*
 * Read-only table source over a Vector of IntrariRow. The row index picks the element and the
 * column picks one of 14 fields. Columns 0 to 5 return the fields themselves, and columns 6 to 13
 * are formatted by ColumnWidths, with unit price going through formatNumber. Edits are refused,
 * and setValueAt ignores them.
 */
package unnamed;

import java.util.Vector;

public final class StockLinesTableModel implements VectorTableSource {
    @Override
    public void setValueAt(Object o, int row, int col, Vector v) {}
    
    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }
    
    @Override
    public Object getValueAt(int row, int col, Vector v) {
        IntrariRow av = (IntrariRow)v.elementAt(row);
        
        switch(col) {
            case 0: return av.id;
            case 1: return av.code;
            case 2: return av.unit;
            case 3: return av.serial;
            case 4: return av.note;
            case 5: return av.location;
            case 6: return ColumnWidths.formatNumber(av.unitPrice);
            case 7: return ColumnWidths.format(av.stock);
            case 8: return ColumnWidths.format(av.totalValue);
            case 9: return ColumnWidths.format(av.lastPrice);
            case 10: return ColumnWidths.format(av.averageCost);
            case 11: return ColumnWidths.format(av.minStock);
            case 12: return ColumnWidths.format(av.maxStock);
            case 13: return ColumnWidths.format(av.reorderQuantity);
        }
        
        // Columns outside 0 to 13 give null.
        return null;
    }
}
