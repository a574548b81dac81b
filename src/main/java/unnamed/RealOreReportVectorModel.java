/*
 * Supplies read-only RealOreRow cells to a Vector-backed table. Edits are refused and ignored.
 * Columns 0 to 2 return the name, worked hours and paid hours, and a null row or an unknown column
 * gives null.
 */
package unnamed;

import java.util.Vector;

public final class RealOreReportVectorModel implements VectorTableSource
{
	public RealOreReportVectorModel()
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
		final RealOreRow row = (RealOreRow) dataSet.elementAt(rowIndex);
		if (row == null)
		{
			return null;
		} else
		{
			switch (columnIndex)
			{
			case 0:
				return row.name;
			case 1:
				return row.workedHours;
			case 2:
				return row.paidHours;
			}
			return null;
		}
	}
}
