/*
 * Action handler that disposes the owning transfer dialog when fired, releasing its window; the
 * event is not inspected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseListener implements ActionListener
{
    private TransferSalesDialog owner;

    DialogCloseListener(TransferSalesDialog owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        this.owner.dispose();
    }
}
