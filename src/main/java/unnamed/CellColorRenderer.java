/*
 * Colors and sizes table cells according to the row object in the model's data vector. String rows
 * get a gray background, and order items get a bold or plain 24-point font and a background chosen
 * by their status code.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class CellColorRenderer extends DefaultTableCellRenderer
{

    private ObjectTableModel model;
    
    public CellColorRenderer(ObjectTableModel model)
    {
        this.model = model;
    }
    private int FONT_SIZE = 24;
    
    @Override
    public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column)
    {
        // The background is reset before the default renderer runs, because the same component
        // draws every cell and a color from an earlier cell would otherwise carry over.
        setBackground(null);
        super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
        
        // A null data vector, or a row past its end, keeps the default look.
        if (model.data!=null && row<model.data.size())
        {
            
            Object entry = model.data.elementAt(row);
            if (entry instanceof String)
            {
                setBackground(Color.GRAY);
            } else
            {
                
                OrderItem item = (OrderItem)entry;
                
                if (item.bold)
                {
                    setFont(new Font(null,Font.BOLD,FONT_SIZE));
                } else
                {
                    setFont(new Font(null,Font.PLAIN,FONT_SIZE));
                }
                
                // Status 1, 5, 6 and 7 map to cyan, red, yellow and white. Any other status keeps
                // the background left by the default renderer.
                switch (item.status)
                {
                    case 1:setBackground(Color.CYAN); break;
                    case 5:setBackground(Color.RED); break;
                    case 6:setBackground(Color.YELLOW); break;
                    case 7:setBackground(Color.WHITE); 
                }
            }
        }
        return this;
    }    
}
