/*
 * Maps received e-invoices to seven read-only table columns: creation date, issuer tax id, issuer
 * name, series and number, formatted value, item count and a processed marker.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.efactura.api.incoming.IncomingInvoice;
import ro.prinezo.utils.noarch.Formatters;

public final class IncomingInvoiceTableModel implements VectorTableSource {
    @Override
    public void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public Object getValueAt(int row, int column, Vector rows) {
        IncomingInvoice ii = (IncomingInvoice) rows.elementAt(row);
        switch (column) {
            case 0:
                // Dates use the shared DATE_FORMAT, and the issuer name and series fall back to an
                // empty string when null.
                return Formatters.DATE_FORMAT.format(ii.getCreatedAt());
            case 1:
                return ii.getCuiEmitent();
            case 2:
                return StringUtils.nullToEmpty(ii.getEmitent());
            case 3:
                return StringUtils.nullToEmpty(ii.getSerieNumar());
            case 4:
                return ColumnWidths.format(ii.getValue());
            case 5:
                // The item count is returned as a string. Column 6 shows Procesata only for
                // processed invoices and is blank otherwise.
                return "" + ii.getItemsCount();
            case 6:
                if (ii.isProcessed()) {
                    return "Procesata";
                } else {
                    return "";
                }
        }
        return null;
    }
}
