/*
 * Preferred widths of a table's columns, in pixels, in column order; TableConfigurator applies
 * them to a JTable.
 */
package unnamed;

public final class TableColumnConfig
{
    public final int[] widths;

    public TableColumnConfig(int[] widths)
    {
        this.widths = widths;
    }
}
