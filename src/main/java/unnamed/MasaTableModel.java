/*
 * Read-only table model over a vector of ProductGroup objects. It shows each group's name and the
 * name of its location, looked up through RestLogic by locatieId.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class MasaTableModel extends AbstractTableModel 
{
    private String[] _columnNames = 
    {
        "Nume masa", 
        Labels.locatie
    };
    
    private Vector data;
    
    public final String getColumnName(int col)
    {
        // Column indexes outside the array give an empty header instead of an exception.
        return col >= _columnNames.length || col < 0 ? "" : _columnNames[col];
    }
    
    public MasaTableModel(Vector data)
    {
        setData(data);
    }
    
    public final void setData(Vector data)
    {
        this.data = data;
        // Replaces the vector reference and fires a data-changed event so attached tables redraw;
        // the constructor also goes through here.
        this.fireTableDataChanged();
    }
    
    public final int getColumnCount()
    {
        return _columnNames.length;
    }
    
    public final int getRowCount()
    {
        return this.data.size();
    }
    
    public final Object getValueAt(int row, int col)
    {
        ProductGroup productGroup;
  
        productGroup = (ProductGroup)this.data.elementAt(row);
        
        switch (col) 
        {
            case 0:
                return productGroup.name;
            case 1:
                // The location is looked up again each time this cell is rendered.
                return RestLogic.getInstance().getLocatie(productGroup.locatieId).name;
        }

        // Columns past 1 show an empty string.
        return "";
    }
}
