/*
 * Supplies read-only cell values for a table whose rows are AddressRecord objects, picking the
 * field to show by column number.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

public final class TicketTableModel implements VectorTableSource
{
  /**
   * Return value for a cell
   * @param row
   * @param column
   * @return 
   */
  @Override
  public final Object getValueAt(final int row, final int column, final Vector rowData)
  {
    AddressRecord ord;
    
    // The row index must lie within rowData, since elementAt throws for any other index.
    ord = (AddressRecord)rowData.elementAt(row);
    
    switch(column)
    {
      case 0:
        // A record without createdDate shows empty text in columns 0 and 4. Otherwise column 0
        // joins code and the formatted altitude with a comma; e.g. code A7 gives A7, a comma, then
        // the formatted altitude.
        if(ord.createdDate!=null)
        {
          return ord.code + "," +
              ColumnWidths.formatAmount(ord.altitude);
        }
        else
          return "";
      case 1:
        return ord.street;
      case 2:
        return ColumnWidths.formatInteger(ord.score);
      case 3:
        return ColumnWidths.formatAmount(ord.latitude);
      case 4:
        if(ord.createdDate!=null)
        {
          return Formatters.DATE_AND_TIME_FORMAT.format(ord.createdDate);                
        }
        else
          return "";          
      default:
        return null;
    }

  }

  /**
   * No cell is editable
   * @param rowIndex
   * @param columnIndex
   * @return
   */
  @Override
  public final boolean isCellEditable(final int rowIndex, final int columnIndex)
  {
    // setValueAt below ignores its input, which matches this refusal of every edit.
    return false;
  }

  @Override
  public final void setValueAt(final Object aValue, final int rowIndex, final int columnIndex, final Vector rowData)
  {
  }  
}
