package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Colours each row of a table backed by an ObjectTableModel according to the price field of the
 * TableRecord at that row. A value of 6 gives a yellow background; every other value gives white,
 * and the text is always black.
 */
public final class ProcentCellRenderer extends DefaultTableCellRenderer {
    private ObjectTableModel model;

    public ProcentCellRenderer(ObjectTableModel objecttablemodel) {
        model = objecttablemodel;
    }

    @Override
	public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j) {
        // The superclass sets the cell text and selection colours first, and the setBackground and
        // setForeground calls below then override those colours.
        super.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
        // The view row index is used directly on model.data, so view rows must map one to one onto
        // model rows.
        TableRecord tablerecord = (TableRecord)model.data.elementAt(i);
        switch(tablerecord.price)
        {
        default:
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
            break;

        case 1: // '\001'
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
            break;

        case 6: // '\006'
            setBackground(Color.YELLOW);
            setForeground(Color.BLACK);
            break;
        }
        return this;
    }
}
