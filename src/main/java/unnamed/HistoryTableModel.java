/*
 * Renders the client's order-line search results, cast to AddressRecord, into five read-only
 * columns in the order of the history header.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

final class HistoryTableModel
  implements VectorTableSource
{
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        AddressRecord record = (AddressRecord) data.elementAt(rowIndex);
        switch (columnIndex)
        {
            case 4:
                // A missing createdDate shows as blank instead of being formatted.
                return record.createdDate != null ? Formatters.DATE_AND_TIME_FORMAT.format (record.createdDate) : "";
            case 0:
                // Rows without a created date get a blank summary cell.
                if (record.createdDate == null)
                    return "";
                // When showDetails is on, the city and a comma come first, giving for example
                // city,code,amount. Otherwise only code,amount is shown, with altitude formatted
                // as an amount.
                return (ProfileSettings.getInstance().showDetails ? record.city + "," : "")
                  + record.code + "," +
                  ColumnWidths.formatAmount (record.altitude);
            case 1:
                return record.street;
            case 2:
                return ColumnWidths.formatQuantity (record.score);
            case 3:
                return ColumnWidths.formatAmount (record.latitude);
        }
        // Any unknown column returns null.
        return null;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data)
    {
    }
}
