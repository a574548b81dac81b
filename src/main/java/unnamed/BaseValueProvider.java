/*
 * Renders each row as its OrderLine's toString in a single read-only column; setValue discards
 * writes.
 */
package unnamed;

import java.util.Vector;

final class BaseValueProvider implements VectorTableSource {



		@Override
		public final Object getValueAt(final int row, final int col, final Vector data) {
			// The column is ignored, and a row that is not an OrderLine fails the cast.
			final OrderLine item = (OrderLine)data.elementAt(row);
			final String result = item.toString();
			return result;
		}


		@Override
		public final boolean isCellEditable(final int arg0, final int arg1) {
			return false;
		}


		@Override
		public final void setValueAt(final Object arg0, final int arg1, final int arg2, final Vector data) {
		}
		
	}
