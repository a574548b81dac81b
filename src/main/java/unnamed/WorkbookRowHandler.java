/*
 * A workbook reader that gathers each row's cells (the trimmed text, "" for an empty cell) and the
 * row's index, for the import that stores the row in rowEnd.
 */
package unnamed;

import java.util.Vector;

public abstract class WorkbookRowHandler implements DocumentParserHandler
{
	protected final Vector<String> cells = new Vector<String>();
	protected int row;

	@Override
	public void rowStart()
	{
		cells.clear();
	}

	@Override
	public void onValue(int type , int column , String value)
	{
		row = type;
		cells.setSize(Math.max(cells.size() , column + 1));
		cells.set(column , value == null ? "" : value.trim());
	}
}
