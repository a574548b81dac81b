/*
 * Maps GeneratedDocument rows to three read-only columns: the formatted date and time, the
 * document type and the title.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;

final class DocumentTableModel
  implements VectorTableSource
{
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        GeneratedDocument record = (GeneratedDocument) data.get(rowIndex);

        switch (columnIndex)
        {
            case 0:
                return Formatters.DATE_AND_TIME_FORMAT.format (record.date);
            case 1:
                return record.documentType;
            case 2:
                return record.title;
        }
        // Any column index other than 0 to 2 yields an empty string.
        return "";
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    /**
     * Left empty because isCellEditable always returns false.
     */
    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data)
    {
    }
}
