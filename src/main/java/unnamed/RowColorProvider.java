/*
 * Gives each table row a color based on that row's sortOrder.
 */
package unnamed;

import java.awt.Color;

public final class RowColorProvider implements RowColorProviderInterface 
{
    private RowModel model;
    
    public RowColorProvider(RowModel model)
    {
        this.model = model;
    }

    @Override
    public final Color getRowColor(final int row) 
    {
        // Rows at or beyond the model's row count get the color for -1 instead of reading a line.
        if (row < this.model.getRowCount()) 
        {
            return AddressDao.colorOf(this.model.getLine(row).sortOrder);
        }
        
        return AddressDao.colorOf(-1);
    }
}
