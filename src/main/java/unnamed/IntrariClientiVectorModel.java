/*
 * Feeds NotificationRow cells to a Vector-backed table. Edits are refused and ignored, and each
 * cell is read from the row at the given index in the supplied data set.
 */
package unnamed;

import java.util.Vector;

public final class IntrariClientiVectorModel implements VectorTableSource
{
	public IntrariClientiVectorModel()
	{
	}

	@Override
	public final void setValueAt(final Object valf, final int rowIndex,
			final int columnIndex, final Vector dataSet)
	{
	}

	@Override
	public final boolean isCellEditable(final int arg0, final int arg1)
	{

		return false;
	}

	@Override
	public final Object getValueAt(final int rowIndex, final int columnIndex,
			final Vector dataSet)
	{
		// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the data
		// set; a null element yields null for every column.
		final NotificationRow row = (NotificationRow) dataSet
				.elementAt(rowIndex);
		if (row == null)
		{
			return null;
		} else
		{
			switch (columnIndex)
			{
			case 0:
				return row.lastName;
			case 1:
				return row.getFirstName();
			case 2:
				return row.getReason();
			case 3:
				return row.time;
			}
			return null;
		}
	}
}
