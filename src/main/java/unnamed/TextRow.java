/*
 * Ordered list of text cells. getCell casts the stored element and throws for an index past the
 * cells added.
 */
package unnamed;

import java.util.Vector;

public final class TextRow
{
    private Vector cells = new Vector();

    public final void addCell(String col)
    {
        cells.add(col);
    }

    public final String getCell(int index)
    {
        return (String) cells.get(index);
    }

    public final void addBlankCells()
    {
        // Nine cells, matching the nine columns the resume panel views read.
        for (int index = 0; index < 9; index++)
        {
            addCell(" ");
        }
    }
}
