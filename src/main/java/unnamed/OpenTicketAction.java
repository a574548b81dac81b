/*
 * Opens the referral ticket in a clicked row. The row under the click gives a TicketRecord, whose
 * ticketId loads the ticket from DataService, and that ticket's content is opened under the fixed
 * name "123.odt".
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

final class OpenTicketAction
  implements ActionListener
{
    private TicketTableMouseListener ticketTablePanel;
    private MouseEvent mouseEvent;

    OpenTicketAction(TicketTableMouseListener ticketTablePanel, MouseEvent mouseEvent)
    {
        this.ticketTablePanel = ticketTablePanel;
        this.mouseEvent = mouseEvent;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent)
    {
        JTable target = (JTable) mouseEvent.getSource();

        int row = target.rowAtPoint(mouseEvent.getPoint());

        // -1 means no row lies under the click point.
        if (row == -1) return;

        TicketRecord record = (TicketRecord) ticketTablePanel.model.getRow (row);
        // The table holds only ticket records, so the full ticket is loaded by id when it is
        // opened.
        ReferralTicket ticket = DataService.getInstance().getTicket (record.ticketId);
        DocumentOpener.init();
        DocumentOpener.open (ticket.content, "123.odt");
    }
}
