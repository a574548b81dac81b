/*
 * Read-only mapping of Medic rows to seven columns in the MedicListPanel header order: last name,
 * first name, function name, workplace, phone, mobile phone and address.
 */
package unnamed;

import java.util.Vector;

final class MedicTableModel
  implements VectorTableSource
{
    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data)
    {
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        // The row is fetched by index from the backing Vector.
        Medic iceCreamType = (Medic) data.elementAt(rowIndex);
        switch (columnIndex)
        {
            case 0:
                return iceCreamType.lastName;
            case 1:
                return iceCreamType.firstName;
            case 2:
                return iceCreamType.functionName;
            case 3:
                return iceCreamType.workplace;
            case 4:
                return iceCreamType.phone;
            case 5:
                return iceCreamType.mobilePhone;
            case 6:
                return iceCreamType.address;
        }
        // Any column outside 0 to 6 returns null.
        return null;
    }
}
