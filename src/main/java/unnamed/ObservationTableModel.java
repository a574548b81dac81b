/*
 * Shows one column: for each TicketRecord row it resolves ticketId to an order through RestLogic
 * and returns that order's details text.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;

final class ObservationTableModel
  implements VectorTableSource
{
    @Override
    public final Object getValueAt(int rowIndex, int columnIndex, Vector data)
    {
        TicketRecord record = (TicketRecord) data.get(rowIndex);
        // columnIndex is ignored, and the lookup runs every time the table asks for the cell.
        return RestLogic.getInstance().getOrder(record.ticketId).getDetalii();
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
