/*
 * Describes the contract list as a read-only report. Column count and names come from
 * StatusContracte's shared column-name array, the title from the screen's name and the summaries
 * from the screen's lookup table. Each cell is rendered as text from a ContractEntry field chosen
 * by column index, with single-column spans and empty footers.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class ContractTableModel implements ReportInterface {
    private StatusContracte statusContracte;

    public ContractTableModel(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final int getColumnCount() {
        // Count and names come from the same array, so getColumnName accepts indexes 0 to length
        // minus one and throws beyond that.
        return StatusContracte.getColumnNames().length;
    }

    @Override
    public final int getColumnSpan(int column) {
        return 1;
    }

    @Override
    public final String getColumnName(int column) {
        return StatusContracte.getColumnNames()[column];
    }

    @Override
    public final String getFooter(int column) {
        return "";
    }

    @Override
    public final String getTitle() {
        return statusContracte.getName();
    }

    @Override
    public final Hashtable getSummaries() {
        return StatusContracte.getLookupTable(statusContracte);
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final String getCellValue(Object row, int column) {
        ContractEntry entry;
        // A null row renders as a null cell.
        if ((entry = ((ContractEntry) row)) == null)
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
                // The payment-term flag is printed as Da when set and Nu otherwise.
                if (entry.hasPaymentTerm)
                    return "Da";
                return "Nu";
            case 6:
                // Days print as plain digits; for example 30 becomes "30", and the -1 saved when
                // there is no payment term becomes "-1".
                return new StringBuilder().append(entry.paymentDays).toString();
            default:
                return null;
        }
    }
}
