/*
 * Supplies read-only cells for rows of shifts: column 0 shows start and column 1 shows stop, both
 * formatted with TIME_FORMAT.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

public final class ShiftTableModel implements VectorTableSource {

	@Override
	public final void setValueAt( Object value, int row, int column, Vector vector ) {
	}

	@Override
	public final boolean isCellEditable( int row, int column ) {
		return false;
	}

	@Override
	public final Object getValueAt( int rowIndex, int columnIndex, Vector rows ) {
		PontajShift shift = (PontajShift) rows.elementAt( rowIndex );
		switch ( columnIndex ) {
		case 0: return Formatters.TIME_FORMAT.format( shift.start );
		case 1: return Formatters.TIME_FORMAT.format( shift.stop );
		}
		// Any column other than 0 or 1 gives null.
		return null;
	}

}
