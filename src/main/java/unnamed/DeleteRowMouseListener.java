/*
 * Removes a product line from the transfer items table on a double press; mousePressed is the only
 * handler that does any work. The row under the pointer is located, the user confirms, and the
 * panel removes that row by index.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

import ro.ixsanix.stocks.gui.AddTransferPanel;

public final class DeleteRowMouseListener implements MouseListener {

   private AddTransferPanel transferPanel;

   public DeleteRowMouseListener(AddTransferPanel transferPanel) {
      this.transferPanel = transferPanel;
   }

   @Override
   public final void mouseExited(MouseEvent evt) {
   }

   @Override
   public final void mouseEntered(MouseEvent evt) {
   }

   @Override
   public final void mouseReleased(MouseEvent evt) {
   }

   @Override
   public final void mousePressed(MouseEvent evt) {
      JTable productTable = (JTable) evt.getSource();
      int rowIndex = productTable.rowAtPoint(evt.getPoint());
      // rowAtPoint gives -1 for a press outside every row. Because of short-circuit evaluation,
      // the confirmation dialog appears only for the second press of a double press on a real row.
      if (rowIndex != -1 && evt.getClickCount() == 2 &&
            Dialogs.confirm(AddTransferPanel.getParentFrame(this.transferPanel),
                  "Doriti sa stergeti acest produs", Labels.confirmare)) {
         AddTransferPanel.removeRow(this.transferPanel, rowIndex);
      }
   }

   @Override
   public final void mouseClicked(MouseEvent evt) {
   }
}
