/*
 * Renders PlanOrarRow cells for a read-only Vector-backed table. Start and stop appear as
 * TIME_FORMAT text, column 2 is the constant "1", and paid hours go through
 * ColumnWidths.formatNumber.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

public final class PlanOrarVectorModel implements VectorTableSource
{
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
		// Rows are not null-checked here, so every element of the data set must be a PlanOrarRow.
		final PlanOrarRow row = (PlanOrarRow) dataSet.elementAt(rowIndex);
		switch (columnIndex)
		{
		case 0:
			return Formatters.TIME_FORMAT.format(row.startTime);
		case 1:
			return Formatters.TIME_FORMAT.format(row.stopTime);
		case 2:
			return "1";
		case 3:
			return ColumnWidths.formatNumber(row.paidHours);
		}
		return null;
	}
}
