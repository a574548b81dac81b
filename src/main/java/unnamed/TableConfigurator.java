/*
 * Applies a TableColumnConfig to a JTable: each column that has a width in the config gets it as
 * its preferred width; columns beyond the config keep theirs.
 */
package unnamed;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public final class TableConfigurator
{
    private TableConfigurator()
    {
    }

    public static void apply(JTable table, TableColumnConfig config)
    {
        TableColumnModel columns = table.getColumnModel();
        int count = Math.min(columns.getColumnCount(), config.widths.length);
        for (int i = 0; i < count; i++)
        {
            columns.getColumn(i).setPreferredWidth(config.widths[i]);
        }
    }
}
