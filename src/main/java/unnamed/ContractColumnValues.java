/*
 * Supplies read-only cell values for the contract table: it takes the row's ContractEntry from the
 * given row vector and picks one field by column index.
 */
package unnamed;

import java.util.Vector;

public final class ContractColumnValues implements VectorTableSource {
    /**
     * Edits are ignored; isCellEditable reports every cell as read-only.
     */
    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        ContractEntry entry;
        // A null entry gives a null cell; a row index outside the vector still throws from
        // elementAt.
        if ((entry = ((ContractEntry) rows.elementAt(row))) == null)
            return null;
        switch (column) {
            case 0:
                return entry.clientName;
            case 1:
                return entry.typeName;
            case 2:
                return entry.categoryName;
            case 3:
                return entry.clientInfo;
            case 4:
                return entry.cardCode;
            case 5:
                // Returned as a boxed Boolean, unlike ContractTableModel, which renders the same
                // flag as Da or Nu.
                return entry.hasPaymentTerm;
            case 6:
                // Boxed so the table receives an Integer object.
                return Integer.valueOf(entry.paymentDays);
            default:
                return null;
        }
    }
}
