/*
 * A workbook reader that gathers each row's cells (the trimmed text, "" for an empty cell) and the
 * row's index in its sheet (0: the sheet's first row with a value, its header), for the import that
 * stores the row in rowEnd.
 */
package unnamed;

import java.util.Vector;

public abstract class WorkbookRowHandler implements DocumentParserHandler
{
	protected final Vector<String> cells = new Vector<String>();
	protected int row;

	@Override
	public void groupStart(String name)
	{
		row = -1;
	}

	@Override
	public void rowStart()
	{
		cells.clear();
		row++;
	}

	@Override
	public void onValue(int type , int column , String value)
	{
		cells.setSize(Math.max(cells.size() , column + 1));
		cells.set(column , value == null ? "" : value.trim());
	}
}
