/*
 * Read-only table source whose rows are plain strings. Every column of a row shows the same
 * string, and setValue discards edits.
 */
package unnamed;

import java.util.Vector;

/** Un ItemTableModel care are toate valorile read only */
public final class StringTableModel implements VectorTableSource
{

	@Override
	public void setValueAt(Object source , int rowIndex , int columnIndex , Vector items)
	{
	}

	@Override
	public boolean isCellEditable(int rowIndex , int columnIndex)
	{
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex , int columnIndex , Vector items)
	{
		// columnIndex is ignored; an element that isn't a String throws ClassCastException.
		String item = (String) items.elementAt(rowIndex);
		return item;
	}
}
