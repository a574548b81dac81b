/*
 * Moves every sale listed for the dialog's right table to the client mapped to its left table,
 * with one moveSale call per line. It then calls TransferSalesDialog.access$2500 on the owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class SalesTransferRightListener implements ActionListener
{
    private TransferSalesDialog owner;

    SalesTransferRightListener(TransferSalesDialog owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        Vector salesList;
        
        // The tables are used as map keys: salesHash gives the vector of SaleLine objects and
        // clientIndexHash the destination id.
        salesList = (Vector)this.owner.salesHash.get(this.owner.rightTable);
        
        // Unboxing throws NullPointerException if the left table has no entry in clientIndexHash.
        int destinationId = (Integer)this.owner.clientIndexHash.get(this.owner.leftTable);

        for (int row = 0; row < salesList.size(); row++)
        {
            SaleLine saleLine = (SaleLine)salesList.elementAt(row);

            this.owner.logic.moveSale(saleLine, destinationId);
        }

        TransferSalesDialog.access$2500(this.owner);
    }
}
