/*
 * Renders referral ticket records in two read-only columns. Column 0 is the record date as stored,
 * and column 1 is the ticket's text, loaded from DataService by ticket id on each call.
 */
package unnamed;

import java.util.Vector;

final class TicketTableModel2
  implements VectorTableSource
{
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        TicketRecord record = (TicketRecord) data.get(rowIndex);

        switch (columnIndex)
        {
            case 1:
                ReferralTicket ticket = DataService.getInstance().getTicket(record.ticketId);
                // A missing ticket breaks out to the empty-string return, as does any other
                // column.
                if (ticket != null)
                    return ticket.toString();
                break;
            case 0:
                return record.date;
        }
        return "";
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
