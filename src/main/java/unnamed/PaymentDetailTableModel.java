/*
 * Backs the payment detail table with a Vector of PaymentLine objects. Only the payment column can
 * be edited; a valid amount updates the line, recalculates it, refreshes the panel's table and
 * records the amount in the panel's map under the line's payment id.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Validators;

final class PaymentDetailTableModel implements VectorTableSource
{
    private PaymentDetailPanel panel;

    PaymentDetailTableModel(PaymentDetailPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        PaymentLine line = (PaymentLine) data.elementAt(rowIndex);
        // Columns 0 to 4 are description, total, VAT, payment and remaining; any other index
        // yields null.
        switch (columnIndex) {
        case 0:
            return line.description;
        case 1:
            return ColumnWidths.format(line.total);
        case 2:
            return ColumnWidths.format(line.vat);
        case 3:
            return ColumnWidths.format(line.payment);
        case 4:
            return ColumnWidths.format(line.remaining);
        }
        return null;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if (columnIndex == 3)
            return true;
        return false;
    }

    @Override
    public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data)
    {
        String value;
        PaymentLine line;

        line = (PaymentLine) data.elementAt(rowIndex);

        if (columnIndex == 3) {
            value = (String) aValue;
            // Invalid text is ignored and leaves both the line and the map unchanged.
            if (Validators.correctDouble(value)) {
                double amount = StringUtils.parseDouble(value);
                line.payment = amount;
                // recalculate runs before the table is refreshed, so the redrawn row shows the
                // remaining value derived from the new payment.
                line.recalculate();
                panel.tm.fireTableDataChanged();
                // Writing under an existing payment id replaces the earlier amount for that
                // payment.
                panel.val$platiDetaliate.put(line.paymentId, amount);
            }
        }
    }
}
