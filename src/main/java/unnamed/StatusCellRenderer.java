/*
 * Cell renderer that colours a cell by the status of the StatusRecord at the same index in the
 * model's data. Status 2 gives yellow, 3 gives green, and any other value red, always with black
 * text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class StatusCellRenderer extends DefaultTableCellRenderer
{
    private ObjectTableModel model;
    
    public StatusCellRenderer(ObjectTableModel model)
    {
        this.model = model;
    }
    
    @Override
    public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) 
    {
        // The superclass sets text, font and border first; the colours set afterward replace its
        // colours, including the selection highlight.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        StatusRecord record; 
        
        // The row index passed in by the table is used directly as the index into the model's data
        // vector.
        record = (StatusRecord)this.model.data.elementAt(row);
        
        if (record.status == 2) 
        {
            this.setBackground(Color.YELLOW);
            this.setForeground(Color.BLACK);        
        } 
        else if (record.status == 3) 
        {
            this.setBackground(Color.GREEN);
            this.setForeground(Color.BLACK);
        } 
        else
        {
            this.setBackground(Color.RED);
            this.setForeground(Color.BLACK);        
        }

        return this;
    }
}
